/*
 * Drives a paged form in which views with ids named indication1..N act as page tabs and views with
 * ids named partN hold the pages, all resolved at run time by resource name through dt.c. Page
 * numbers and tabs are 1-based, while the pages array is 0-based. initIndicators sets the page
 * count, hides the parts and then shows page 1. IndicatorOperation steps one page back or forward,
 * and driveIndicator redraws so that only the current tab is highlighted and only its part is
 * shown.
 */
package base.library.droidTool.dtlib;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.library.droidTool.DroidTool;

public class IndicatorManager {

    DroidTool dt;
    int totalPage;
    /**
     * Holds the current page, 1-based. It starts at 0, so the IndicatorOperation(false) at the end
     * of setIndicators moves it to 1 when there is at least one page.
     */
    int CurrentIndicator;
    /**
     * Holds the part layouts by page, with index i-1 for page i. A slot stays null when partN is
     * not found.
     */
    LinearLayout[] pages;

    public IndicatorManager(DroidTool droidTool) {
        dt = droidTool;
    }

    /**
     * Use this rather than setIndicators alone, because only this sets totalPage, which
     * IndicatorOperation and driveIndicator read.
     */
    public void initIndicators(int indicatorCount) {
        totalPage = indicatorCount;
        setIndicators(totalPage);
    }

    public void setIndicators(final int indicatorCount) {
        pages = new LinearLayout[indicatorCount];
        // Ids are looked up by name, so a missing indicationN or partN view is skipped instead of
        // causing an error.
        for (int i = 1; i <= indicatorCount; i++) {
            String Id = "indication" + i;
            int resId = dt.c.getResources().getIdentifier(Id, "id", dt.c.getPackageName());
            if (resId != 0) {
                TextView anInd = dt.ui.textView.getObject(resId);
                if (anInd != null) {
                    anInd.setVisibility(View.VISIBLE);
                    anInd.setBackgroundColor(Color.parseColor("#5b5b5b"));
                    anInd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int toGoPageNo = 0;

                            if (v.getId() != View.NO_ID) {
                                // The target page number comes from the clicked tab's tag, which
                                // must hold a number string.
                                toGoPageNo = Integer.parseInt(v.getTag().toString());
                            }

                            int currentPage = 0;
                            // The current page is the first part found visible when scanning the
                            // pages in order.
                            for (int i = 0; i < indicatorCount; i++) {
                                if (pages[i].getVisibility() == View.VISIBLE) {
                                    currentPage = i + 1;
                                    break;
                                }
                            }

                            // Tabs only jump backward. Clicking tab 2 while page 3 is showing
                            // moves to page 2, but clicking the current tab or a later one only
                            // shows a message.
                            if (currentPage > toGoPageNo) {
                                CurrentIndicator = toGoPageNo;
                                driveIndicator();
                            } else {
                                dt.msg("Click Save Button");
                            }
                        }
                    });
                }
            }

            String partname = "part" + i;
            int resPartId = dt.c.getResources().getIdentifier(partname, "id", dt.c.getPackageName());
            if (resPartId != 0) {
                LinearLayout part = dt.ui.linearLayout.getRes(resPartId);
                if (part != null) {
                    part.setVisibility(View.GONE);
                    pages[i - 1] = part;
                }
            }
        }

        // Starting from CurrentIndicator 0, this steps forward to page 1 and draws it.
        IndicatorOperation(false);
    }

    public int getCurrentPageNo() {
        return CurrentIndicator;
    }

    public int getTotalPageNo() {
        return totalPage;
    }

    /**
     * true steps back and false steps forward, each kept within 1..totalPage. At either end
     * nothing changes and nothing is redrawn.
     */
    public void IndicatorOperation(boolean prevNext) {
        boolean indicatorChange = false;
        if (prevNext)        //prev is TRUE
        {
            if (CurrentIndicator > 1) {
                indicatorChange = true;
                CurrentIndicator--;
            }
        } else        //next is FALSE
        {
            if (CurrentIndicator < totalPage) {
                indicatorChange = true;
                CurrentIndicator++;
            }
        }

        if (indicatorChange) {
            driveIndicator();
        }
    }

    /**
     * Colors the current tab red and shows its part, then turns every other tab grey and hides its
     * part. For example, with totalPage 3 and CurrentIndicator 2, tab 2 is red and part2 is shown,
     * while tabs 1 and 3 are grey and their parts hidden.
     */
    private void driveIndicator() {
        String Id = "indication" + CurrentIndicator;
        int resId = dt.c.getResources().getIdentifier(Id, "id", dt.c.getPackageName());
        if (resId != 0) {
            TextView anInd = dt.ui.textView.getObject(resId);
            if (anInd != null) {
                anInd.setBackgroundColor(Color.parseColor("#FFFF3D37"));
            }
        }

        String partname = "part" + CurrentIndicator;
        int resPartId = dt.c.getResources().getIdentifier(partname, "id", dt.c.getPackageName());
        if (resPartId != 0) {
            LinearLayout part = dt.ui.linearLayout.getRes(resPartId);
            if (part != null) {
                part.setVisibility(View.VISIBLE);
            }
        }

        for (int i = 1; i <= totalPage; i++) {
            if (i != CurrentIndicator) {

                String prevID = "indication" + i;
                int prevResId = dt.c.getResources().getIdentifier(prevID, "id", dt.c.getPackageName());
                if (prevResId != 0) {
                    TextView anInd = dt.ui.textView.getObject(prevResId);
                    if (anInd != null) {
                        anInd.setVisibility(View.VISIBLE);
                        anInd.setBackgroundColor(Color.parseColor("#5b5b5b"));
                    }
                }

                String partPrevname = "part" + i;
                int resPartPrevId = dt.c.getResources().getIdentifier(partPrevname, "id", dt.c.getPackageName());
                if (resPartPrevId != 0) {
                    LinearLayout part = dt.ui.linearLayout.getRes(resPartPrevId);
                    if (part != null) {
                        part.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}

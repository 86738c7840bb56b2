/*
 * Draws a fixed two-bar percentage chart and adds a button that opens the internet data usage
 * screen. onViewCreated sets the action bar title and wires the button. It then configures the one
 * chart in a fixed order: interaction and decoration first, then the data is built, then attached
 * and animated, and last the x labels and y range are applied. The bar heights and labels are
 * written in this class, so the chart shows the same two values every time.
 */
package kmc.health.savethechildren.bangladesh.fragments;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import base.library.droidTool.activities.InternetDataUsagesActivity;
import base.library.droidTool.fragments.BaseFragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.models.onboarding.HomeItem;

public class DataSummeryFragment extends BaseFragment<HomeItem> {

    /**
     * Assigned in onViewCreated and used by every private chart helper, so none of them may run
     * before the view lookup.
     */
    private BarChart mChart;
    /**
     * Built by setData and attached by chartPostSettings; it stays null until setData runs.
     */
    private BarData mData;
    /**
     * Width of each bar in x-axis units, so 0.7 leaves a 0.3 gap between bars at x 1 and 2.
     */
    private float barWidth = 0.7f;

    @Override
    protected int getLayout() {
        return R.layout.fragment_data_summery;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException, and an activity without a support action bar fails on the setTitle
        // call.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(getString(R.string.data_summery_toolbar));

        mChart = view.findViewById(R.id.chart);
        Button moreinfo = view.findViewById(R.id.moreinfo);
        moreinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dt comes from BaseFragment; the second argument is passed as an empty string.
                dt.activity.call(InternetDataUsagesActivity.class, "");
            }
        });
        // setData must come before chartPostSettings, because that method attaches mData and then
        // reads getBarData(); in the other order getBarData() returns null and the bar width call
        // throws.
        chartPreSettings();
        setData();
        chartPostSettings();
        setXAxis();
        setYAxis();

    }

    private void chartPostSettings() {
        mChart.animateXY(2000, 2000);
        mChart.setData(mData);
        // The width can be set only after data is attached, since it is applied through the
        // chart's current BarData.
        mChart.getBarData().setBarWidth(barWidth);
        mChart.getData().setHighlightEnabled(false);
        mChart.setFitBars(true);
        mChart.invalidate();
    }

    private void chartPreSettings(){
        // Touch stays on while drag, scale and zoom are off, so the chart cannot be moved;
        // highlighting is also switched off after the data is attached.
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setScaleXEnabled(false);
        mChart.setScaleYEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setDescription(null);
        mChart.setDrawBarShadow(false);
        mChart.getLegend().setEnabled(false);
        mChart.setDrawGridBackground(false);
    }

    private void setData() {
        BarDataSet set = new BarDataSet(getEntries(), "August 2018");
        // This overload resolves the resource ids into colours through the activity, and the
        // colours cycle by entry index, so the two bars get red and light blue.
        set.setColors(new int[]{R.color.md_red_500, R.color.md_blue_300, R.color.md_deep_purple_400,R.color.md_yellow_600,R.color.md_green_500},getActivity());
        mData = new BarData(set);
        mChart.setData(mData);
        // Formats the value label drawn above each bar, for example the 80 entry.
        mData.setValueFormatter(new LargeValueFormatter());
    }

    private void setLegendProperties() {
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        l.setYOffset(0f);
        l.setXOffset(20f);
        l.setYEntrySpace(0f);
        l.setXEntrySpace(20f);
        l.setTextSize(12f);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setWordWrapEnabled(true);
    }

    private void setXAxis() {
        XAxis xAxis = mChart.getXAxis();
        // Granularity 1 keeps labels on whole x values; a maximum of 6 leaves empty space to the
        // right of the bars at 1 and 2.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMaximum(6f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // IndexAxisValueFormatter uses x as a list index, so x=1 reads "PWID", x=2 reads "FSW",
        // and x from 3 to 6 falls outside the list and gets an empty label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(getXAxisValues()));
    }

    private void setYAxis() {
        mChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = mChart.getAxisLeft();
        // The left axis is fixed to 0–100 with a percent sign added, which matches the bar values
        // being read as percentages.
        leftAxis.setValueFormatter(new PercentFormatter());
        leftAxis.setDrawGridLines(true);
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
    }

    //Set Data Entries
    private List<BarEntry> getEntries() {
        // Each entry is (x position, height): 80 at x=1 and 45 at x=2. The x positions must match
        // the indexes of the labels in getXAxisValues.
        List<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(1f, 80f));
        entries.add(new BarEntry(2f, 45f));
        return entries;
    }

    //Get X axis
    private ArrayList getXAxisValues() {
        ArrayList xVals = new ArrayList();
        xVals.add(""); // the bars stand at x 1 and 2, and the formatter labels x by index
        xVals.add("PWID");
        xVals.add("FSW");
        return xVals;
    }

}

/*
 * Builds in-memory checklists of ListCheckBox items for the app's forms, one list per method, and
 * every item is created with its boolean set to false. No method reads or writes shared state:
 * each call allocates a new ArrayList and new items, so a caller can check, remove or reorder
 * entries without touching another caller's copy. Labels come from literal strings or from string
 * resources fetched through getStr each time a method runs. Three constructor shapes appear: text
 * only; a code string plus text; and a group number, short group code, code string and text.
 * Callers can therefore match items by position, by code, or by the full combination.
 */
package kmc.health.savethechildren.bangladesh.models.utils;

import static base.library.droidTool.DroidTool.getStr;

import base.library.droidTool.model.ListCheckBox;

import java.util.ArrayList;

import kmc.health.savethechildren.bangladesh.R;

/**
 * Declares no fields, so a plain new ChecklistData() is enough to reach the instance builders, and
 * any two instances return equal lists. The order of the add calls is the order of the returned
 * list, and that order is what any index-based lookup by a caller sees.
 */
public class ChecklistData {

    /**
     * This is the only static builder, so it can be called without an instance. Its six labels are
     * literal text rather than resources, so they do not change with whatever string resources are
     * bundled. The items carry no code string, so besides the text only the index, 0 to 5, sets
     * them apart.
     */
    public static ArrayList<ListCheckBox> getDewormingIntegrationList(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox("AD",false));
        modelList.add(new ListCheckBox("SHN (CBHE)",false));
        modelList.add(new ListCheckBox("BE (LNS/GBS)",false));
        modelList.add(new ListCheckBox("BE (LNS/GBS)",false));
        modelList.add(new ListCheckBox("BE (RFC)",false));
        modelList.add(new ListCheckBox("Sponsorship",false));

        return modelList;
    }

    /**
     * Returns eleven items, each built from a code string and a literal Bengali label. Codes "1"
     * through "11" run in list order, so code n sits at index n-1; for example code "5" is at
     * index 4. Inserting an item in the middle would shift every later index while the typed codes
     * stay as they are, so keep both in step if callers rely on either.
     */
    public ArrayList<ListCheckBox> getReferralReasonListChild(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox("1","খেতে না পারা",false));
        modelList.add(new ListCheckBox("2","খিঁচুনি",false));
        modelList.add(new ListCheckBox("3","দ্রæতশ্বাস (মিনিটে ৬০ বা বেশি বার)",false));
        modelList.add(new ListCheckBox("4","বুকের খাঁচা মারাত্মক ভাবে ডেবে যাওয়া",false));
        modelList.add(new ListCheckBox("5","জ্বর",false));
        modelList.add(new ListCheckBox("6","শরীরের তাপমাত্রা কমে যাওয়া",false));
        modelList.add(new ListCheckBox("7","নেতিয়ে পড়া বা স্বাভাবিকের চেয়ে কম নড়াচড়া করা",false));
        modelList.add(new ListCheckBox("8","নাভীপাকা",false));
        modelList.add(new ListCheckBox("9","কম জন্ম ওজন (২০০০ গ্রামের নিচে)",false));
        modelList.add(new ListCheckBox("10","সপ্তাহের আগে নবজাতকের জন্ম গ্রহন",false));
        modelList.add(new ListCheckBox("11","অন্যান্য",false));



        return modelList;
    }

    /**
     * Returns eleven items whose codes do not track position. Codes "1" to "3" fill indexes 0 to
     * 2, codes "5" to "11" fill indexes 3 to 9, and the entry coded "4" is placed last at index
     * 10. That last label is the same literal text that carries code "11" at the end of
     * getReferralReasonListChild. Look these items up by code, not by index.
     */
    public ArrayList<ListCheckBox> getReferralReasonListMother(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox("1"," প্রিটার্ম প্রি লেবার মেমব্রেন এর রাপচার",false));
        modelList.add(new ListCheckBox("2","এন্টিপাটার্ম হেমোরেজ",false));
        modelList.add(new ListCheckBox("3","সিভিয়ার প্রি একলাম্পসিয়া/একলাম্পসিয়া",false));
        modelList.add(new ListCheckBox("5","পিপিএইচ (পোষ্ট পার্টাম হেমোরেজ)",false));
        modelList.add(new ListCheckBox("6","আইইউজিআর (আলট্রা ইউটেরিন গ্রোথ রেসট্রিকশন)",false));
        modelList.add(new ListCheckBox("7","হাই ব্লাড প্রেসার",false));
        modelList.add(new ListCheckBox("8","জেসটেশনাল ডায়াবেটিক মেলাইটাস",false));
        modelList.add(new ListCheckBox("9","প্রোলঙ্গ লেবার",false));
        modelList.add(new ListCheckBox("10","অবসট্রাকটেড লেবার",false));
        modelList.add(new ListCheckBox("11","এপিএইচ (এন্টি পার্টাম হেমোরেজ)",false));
        modelList.add(new ListCheckBox("4","অন্যান্য",false));


        return modelList;
    }

    /**
     * Seven items with codes "1" to "7" in order and literal English labels. As in the other coded
     * lists, codes restart at "1", so a stored code only means something together with the list it
     * came from.
     */
    public ArrayList<ListCheckBox> getADIntegrationList(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox("1","MNCHN",false));
        modelList.add(new ListCheckBox("2","SHN",false));
        modelList.add(new ListCheckBox("3","BE",false));
        modelList.add(new ListCheckBox("4","CP",false));
        modelList.add(new ListCheckBox("5","CRG",false));
        modelList.add(new ListCheckBox("6","ECCD-Parents may be",false));
        modelList.add(new ListCheckBox("7","Sponsorship",false));

        return modelList;
    }

    /**
     * Five items whose text comes from anc_danger_sign_1 to _5, fetched with getStr on every call,
     * so nothing is cached here. No code string is set, so besides the text the index, 0 to 4, is
     * the only key.
     */
    public ArrayList<ListCheckBox> getAncDangerList(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();

        modelList.add(new ListCheckBox(getStr(R.string.anc_danger_sign_1),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_danger_sign_2),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_danger_sign_3),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_danger_sign_4),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_danger_sign_5),false));

        return modelList;
    }

    /**
     * Fourteen items from anc_Counseling_1 to _14 in numeric order, so resource suffix n lands at
     * index n-1; suffix 10 is at index 9. getChildrenCounselingListOld also uses resources 7, 13
     * and 14, so changing their text changes both lists.
     */
    public ArrayList<ListCheckBox> getAncCounselingList(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();

        modelList.add(new ListCheckBox(getStr(R.string.anc_Counseling_1),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_Counseling_2),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_Counseling_3),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_Counseling_4),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_Counseling_5),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_Counseling_6),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_Counseling_7),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_Counseling_8),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_Counseling_9),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_Counseling_10),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_Counseling_11),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_Counseling_12),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_Counseling_13),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_Counseling_14),false));

        return modelList;
    }

    /**
     * Four items from pnc_support_1 to _4, in that order at indexes 0 to 3, with no code strings.
     * The blank line between the second and third add calls has no effect on the result.
     */
    public ArrayList<ListCheckBox> getAncPncSupportList(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();

        modelList.add(new ListCheckBox(getStr(R.string.pnc_support_1),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_support_2),false));

        modelList.add(new ListCheckBox(getStr(R.string.pnc_support_3),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_support_4),false));

        return modelList;

    }

    /**
     * Five items from pnc_danger_before1 to 5 in order. getPncDangerAfterList is a separate list
     * of seven items, so an index taken from one list does not carry over to the other.
     */
    public ArrayList<ListCheckBox> getPncDangerBeforeList(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();

        modelList.add(new ListCheckBox(getStr(R.string.pnc_danger_before1),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_danger_before2),false));

        modelList.add(new ListCheckBox(getStr(R.string.pnc_danger_before3),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_danger_before4),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_danger_before5),false));

        return modelList;
    }

    /**
     * Seven items from pnc_danger_after1 to 7 in order, at indexes 0 to 6, without code strings.
     */
    public ArrayList<ListCheckBox> getPncDangerAfterList(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();

        modelList.add(new ListCheckBox(getStr(R.string.pnc_danger_after1),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_danger_after2),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_danger_after3),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_danger_after4),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_danger_after5),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_danger_after6),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_danger_after7),false));

        return modelList;

    }

    /**
     * Ten items from pnc_counseling1 to 10. Suffix n lands at index n-1, so pnc_counseling10 is at
     * index 9. The blank lines between calls do not affect the order.
     */
    public ArrayList<ListCheckBox> getPncCounselingList(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();


        modelList.add(new ListCheckBox(getStr(R.string.pnc_counseling1),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_counseling2),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_counseling3),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_counseling4),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_counseling5),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_counseling6),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_counseling7),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_counseling8),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_counseling9),false));

        modelList.add(new ListCheckBox(getStr(R.string.pnc_counseling10),false));




        return modelList;

    }

    /**
     * Nine items from pnc_newborn_counseling1 to 9 in order. Resources 10 and 11 with the same
     * prefix are not in this list; getChildrenCounselingListOld uses them instead.
     */
    public ArrayList<ListCheckBox> getNewbornCounselingList(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();

        modelList.add(new ListCheckBox(getStr(R.string.pnc_newborn_counseling1),false));

        modelList.add(new ListCheckBox(getStr(R.string.pnc_newborn_counseling2),false));

        modelList.add(new ListCheckBox(getStr(R.string.pnc_newborn_counseling3),false));

        modelList.add(new ListCheckBox(getStr(R.string.pnc_newborn_counseling4),false));

        modelList.add(new ListCheckBox(getStr(R.string.pnc_newborn_counseling5),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_newborn_counseling6),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_newborn_counseling7),false));

        modelList.add(new ListCheckBox(getStr(R.string.pnc_newborn_counseling8),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_newborn_counseling9),false));


        return modelList;

    }

    /**
     * Five items from GmpMaterialList1 to 5 in order, at indexes 0 to 4, with no code strings.
     */
    public ArrayList<ListCheckBox> getGmpMaterialList(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();


        modelList.add(new ListCheckBox(getStr(R.string.GmpMaterialList1),false));
        modelList.add(new ListCheckBox(getStr(R.string.GmpMaterialList2),false));

        modelList.add(new ListCheckBox(getStr(R.string.GmpMaterialList3),false));

        modelList.add(new ListCheckBox(getStr(R.string.GmpMaterialList4),false));

        modelList.add(new ListCheckBox(getStr(R.string.GmpMaterialList5),false));

        return modelList;

    }


    /**
     * Nine code-less items built from resources that other builders here also use:
     * pnc_newborn_counseling entries, the danger_sign string, and anc_Counseling 13, 14 and 7, in
     * that order. Because the resources are shared, editing pnc_newborn_counseling2 or those
     * anc_Counseling strings changes this list as well as getNewbornCounselingList or
     * getAncCounselingList.
     */
    public ArrayList<ListCheckBox> getChildrenCounselingListOld(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox(getStr(R.string.pnc_newborn_counseling2),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_newborn_counseling2),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_newborn_counseling2),false));
        modelList.add(new ListCheckBox(getStr(R.string.danger_sign),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_newborn_counseling10),false));
        modelList.add(new ListCheckBox(getStr(R.string.pnc_newborn_counseling11),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_Counseling_13),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_Counseling_14),false));
        modelList.add(new ListCheckBox(getStr(R.string.anc_Counseling_7),false));
        return modelList;
    }

    /**
     * Flattens the whole child counseling set into one code-less list of 65 items. First come 26
     * age and feeding items: 1 for 0 to 6 months, 4 each for 6 to 8, 9 to 11 and 12 to 23 months,
     * 7 reluctant-eater items, 5 weak-child items, and 1 nutritious-food item. Then come 39
     * bikash_card items. getGmpCounselingList holds the same 65 texts but starts with the
     * bikash_card block, so index 0 here is not index 0 there.
     */
    public ArrayList<ListCheckBox> getChildrenCounselingList(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();

        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_0_6months),false));

        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_6_8months1),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_6_8months2),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_6_8months3),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_6_8months4),false));

        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_9_11months1),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_9_11months2),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_9_11months3),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_9_11months4),false));

        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_12_23months1),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_12_23months2),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_12_23months3),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_12_23months4),false));

        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat1),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat2),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat3),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat4),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat5),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat6),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat7),false));

        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Feeding_a_weak_child1),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Feeding_a_weak_child2),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Feeding_a_weak_child3),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Feeding_a_weak_child4),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Feeding_a_weak_child5),false));

        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Nutritious_food_and_breakfast),false));

        // The bikash_card block starts at index 26 and runs card by card in the same order as the
        // Es block of getGmpCounselingList. Card 1 gives 7 items (ka 1 to 3, kha 1 to 2, Ga 1 to
        // 2), and cards 2 to 5 give 8 each (ka 1 to 3, kha 1 to 3, Ga 1 to 2), for 39 in all.
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_1ka1),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_1ka2),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_1ka3),false));

        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_1kha1),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_1kha2),false));

        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_1Ga1),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_1Ga2),false));

        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_2ka1),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_2ka2),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_2ka3),false));

        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_2kha1),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_2kha2),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_2kha3),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_2Ga1),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_2Ga2),false));

        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_3ka1),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_3ka2),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_3ka3),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_3kha1),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_3kha2),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_3kha3),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_3Ga1),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_3Ga2),false));

        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_4ka1),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_4ka2),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_4ka3),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_4kha1),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_4kha2),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_4kha3),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_4Ga1),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_4Ga2),false));

        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_5ka1),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_5ka2),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_5ka3),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_5kha1),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_5kha2),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_5kha3),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_5Ga1),false));
        modelList.add(new ListCheckBox(getStr(R.string.bikash_card_5Ga2),false));


        return modelList;
    }

    /**
     * Builds the same 65 texts as getChildrenCounselingList, but each item also gets a category
     * number, a short group code and a code string, and the bikash_card block comes first. The
     * pair of short code and code string is unique across the list. The category number is 1 for
     * every group, so it never separates one group from another.
     */
    public ArrayList<ListCheckBox> getGmpCounselingList(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();

        // All five category variables hold 1, so groups differ only by the short code paired with
        // each. The variables are local, so changing one affects only the items this method
        // builds.
        int Bikash_Category_Es = 1;
        String Bikash_Short_Es = "Es";

        int Bikash_Category_Nu = 1;
        String Bikash_Short_Nu = "Nu";

        int Bikash_Category_Re = 1;
        String Bikash_Short_Re = "Re";

        int Bikash_Category_Fe = 1;
        String Bikash_Short_Fe = "Fe";

        int Bikash_Category_Br = 1;
        String Bikash_Short_Br = "Br";

        // Es codes run continuously from "1" to "39" across the five cards rather than restarting
        // per card. Card 1 holds codes 1 to 7, card 2 holds 8 to 15, card 3 holds 16 to 23, card 4
        // holds 24 to 31 and card 5 holds 32 to 39; for example code "24" is bikash_card_4ka1.
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"1",getStr(R.string.bikash_card_1ka1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"2",getStr(R.string.bikash_card_1ka2),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"3",getStr(R.string.bikash_card_1ka3),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"4",getStr(R.string.bikash_card_1kha1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"5",getStr(R.string.bikash_card_1kha2),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"6",getStr(R.string.bikash_card_1Ga1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"7",getStr(R.string.bikash_card_1Ga2),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"8",getStr(R.string.bikash_card_2ka1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"9",getStr(R.string.bikash_card_2ka2),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"10",getStr(R.string.bikash_card_2ka3),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"11",getStr(R.string.bikash_card_2kha1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"12",getStr(R.string.bikash_card_2kha2),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"13",getStr(R.string.bikash_card_2kha3),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"14",getStr(R.string.bikash_card_2Ga1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"15",getStr(R.string.bikash_card_2Ga2),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"16",getStr(R.string.bikash_card_3ka1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"17",getStr(R.string.bikash_card_3ka2),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"18",getStr(R.string.bikash_card_3ka3),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"19",getStr(R.string.bikash_card_3kha1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"20",getStr(R.string.bikash_card_3kha2),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"21",getStr(R.string.bikash_card_3kha3),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"22",getStr(R.string.bikash_card_3Ga1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"23",getStr(R.string.bikash_card_3Ga2),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"24",getStr(R.string.bikash_card_4ka1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"25",getStr(R.string.bikash_card_4ka2),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"26",getStr(R.string.bikash_card_4ka3),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"27",getStr(R.string.bikash_card_4kha1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"28",getStr(R.string.bikash_card_4kha2),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"29",getStr(R.string.bikash_card_4kha3),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"30",getStr(R.string.bikash_card_4Ga1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"31",getStr(R.string.bikash_card_4Ga2),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"32",getStr(R.string.bikash_card_5ka1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"33",getStr(R.string.bikash_card_5ka2),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"34",getStr(R.string.bikash_card_5ka3),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"35",getStr(R.string.bikash_card_5kha1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"36",getStr(R.string.bikash_card_5kha2),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"37",getStr(R.string.bikash_card_5kha3),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"38",getStr(R.string.bikash_card_5Ga1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Es,Bikash_Short_Es,"39",getStr(R.string.bikash_card_5Ga2),false));


        // Nu codes restart at "1": the 0 to 6 months item is "1", 6 to 8 months are "2" to "5", 9
        // to 11 months are "6" to "9", and 12 to 23 months are "10" to "13". A code such as "1"
        // therefore appears under Es, Nu, Re, Fe and Br alike, so the short code has to be kept
        // with it.
        modelList.add(new ListCheckBox(Bikash_Category_Nu,Bikash_Short_Nu,"1",getStr(R.string.gmp_counseling_checklist_0_6months),false));

        modelList.add(new ListCheckBox(Bikash_Category_Nu,Bikash_Short_Nu,"2",getStr(R.string.gmp_counseling_checklist_6_8months1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Nu,Bikash_Short_Nu,"3",getStr(R.string.gmp_counseling_checklist_6_8months2),false));
        modelList.add(new ListCheckBox(Bikash_Category_Nu,Bikash_Short_Nu,"4",getStr(R.string.gmp_counseling_checklist_6_8months3),false));
        modelList.add(new ListCheckBox(Bikash_Category_Nu,Bikash_Short_Nu,"5",getStr(R.string.gmp_counseling_checklist_6_8months4),false));

        modelList.add(new ListCheckBox(Bikash_Category_Nu,Bikash_Short_Nu,"6",getStr(R.string.gmp_counseling_checklist_9_11months1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Nu,Bikash_Short_Nu,"7",getStr(R.string.gmp_counseling_checklist_9_11months2),false));
        modelList.add(new ListCheckBox(Bikash_Category_Nu,Bikash_Short_Nu,"8",getStr(R.string.gmp_counseling_checklist_9_11months3),false));
        modelList.add(new ListCheckBox(Bikash_Category_Nu,Bikash_Short_Nu,"9",getStr(R.string.gmp_counseling_checklist_9_11months4),false));

        modelList.add(new ListCheckBox(Bikash_Category_Nu,Bikash_Short_Nu,"10",getStr(R.string.gmp_counseling_checklist_12_23months1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Nu,Bikash_Short_Nu,"11",getStr(R.string.gmp_counseling_checklist_12_23months2),false));
        modelList.add(new ListCheckBox(Bikash_Category_Nu,Bikash_Short_Nu,"12",getStr(R.string.gmp_counseling_checklist_12_23months3),false));
        modelList.add(new ListCheckBox(Bikash_Category_Nu,Bikash_Short_Nu,"13",getStr(R.string.gmp_counseling_checklist_12_23months4),false));


        // Re items take codes "1" to "7", and the Fe items below take "1" to "5"; in both groups
        // the code matches the resource suffix one to one.
        modelList.add(new ListCheckBox(Bikash_Category_Re,Bikash_Short_Re,"1",getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Re,Bikash_Short_Re,"2",getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat2),false));
        modelList.add(new ListCheckBox(Bikash_Category_Re,Bikash_Short_Re,"3",getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat3),false));
        modelList.add(new ListCheckBox(Bikash_Category_Re,Bikash_Short_Re,"4",getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat4),false));
        modelList.add(new ListCheckBox(Bikash_Category_Re,Bikash_Short_Re,"5",getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat5),false));
        modelList.add(new ListCheckBox(Bikash_Category_Re,Bikash_Short_Re,"6",getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat6),false));
        modelList.add(new ListCheckBox(Bikash_Category_Re,Bikash_Short_Re,"7",getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat7),false));

        modelList.add(new ListCheckBox(Bikash_Category_Fe,Bikash_Short_Fe,"1",getStr(R.string.gmp_counseling_checklist_Feeding_a_weak_child1),false));
        modelList.add(new ListCheckBox(Bikash_Category_Fe,Bikash_Short_Fe,"2",getStr(R.string.gmp_counseling_checklist_Feeding_a_weak_child2),false));
        modelList.add(new ListCheckBox(Bikash_Category_Fe,Bikash_Short_Fe,"3",getStr(R.string.gmp_counseling_checklist_Feeding_a_weak_child3),false));
        modelList.add(new ListCheckBox(Bikash_Category_Fe,Bikash_Short_Fe,"4",getStr(R.string.gmp_counseling_checklist_Feeding_a_weak_child4),false));
        modelList.add(new ListCheckBox(Bikash_Category_Fe,Bikash_Short_Fe,"5",getStr(R.string.gmp_counseling_checklist_Feeding_a_weak_child5),false));

        // Br has a single item with code "1". With 39 Es, 13 Nu, 7 Re and 5 Fe items, the list
        // ends at 65 entries.
        modelList.add(new ListCheckBox(Bikash_Category_Br,Bikash_Short_Br,"1",getStr(R.string.gmp_counseling_checklist_Nutritious_food_and_breakfast),false));

        return modelList;

    }


    /**
     * Ten items with literal Bengali labels and neither code strings nor resources, so the text is
     * fixed in code and besides the text the index, 0 to 9, is the only key.
     */
    public ArrayList<ListCheckBox> getChildrenSeenTodayList(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox("সংশ্লিষ্ট শিশুটি আজকে অনেক অসুস্থ",false));
        modelList.add(new ListCheckBox("জ্বর",false));
        modelList.add(new ListCheckBox("খিঁচুনি না অজ্ঞান হওয়া",false));
        modelList.add(new ListCheckBox("পায়খানার সাথে রক্ত",false));
        modelList.add(new ListCheckBox("কানে ব্যথা বা  পুঁজ বা পানি পড়া",false));
        modelList.add(new ListCheckBox("প্রস্রাবের সময় ব্যথা",false));
        modelList.add(new ListCheckBox("দুর্গন্ধযুক্ত প্রস্রাব",false));
        modelList.add(new ListCheckBox("ঠান্ডা কাঁপুনি",false));
        modelList.add(new ListCheckBox("শরীরে ব্যথা",false));
        modelList.add(new ListCheckBox("মাথাব্যথা",false));

        return modelList;
    }



    /**
     * Six literal labels that carry their number inside the text, as a Bengali digit before an
     * equals sign, instead of as a separate code string. The number exists only as part of the
     * label.
     */
    public ArrayList<ListCheckBox> getCauseMonitoringCheckListDemo(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox("১=অতিরিক্ত বৃষ্টির ",false));
        modelList.add(new ListCheckBox("২=নদী, খাল, হাওর বা বিলের পানি উপছে পড়ার করনে",false));
        modelList.add(new ListCheckBox("৩=নদী, খাল বা বিলের বাঁধ ভেঙ্গে যাওয়া",false));
        modelList.add(new ListCheckBox("৪=পাহাড়ী ডল",false));
        modelList.add(new ListCheckBox("৫=জানা নেই",false));
        modelList.add(new ListCheckBox("৬=অন্যান্য",false));


        return modelList;
    }

    /**
     * Nine literal labels in the same digit-equals-text form as getCauseMonitoringCheckListDemo,
     * numbered one to nine inside the text, again with no separate code string.
     */
    public ArrayList<ListCheckBox> getDamageMonitoringCheckListDemo(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox("১=মাঠের ফসল ডুবে গিয়েছে/ গিয়েছিল",false));
        modelList.add(new ListCheckBox("২=শাক-সব্জির বাগান ডুবে গিয়েছে/ গিয়েছিল",false));
        modelList.add(new ListCheckBox("৩=বসতভিটা/ বাড়ীর উঠান ডুবে গিয়েছে/ গিয়েছিল",false));
        modelList.add(new ListCheckBox("৪=থাকার/ শোবার ঘরের মেঝে ডুবে গিয়েছে/ গিয়েছিল",false));
        modelList.add(new ListCheckBox("৫=পুকুরের মাছ ভেসে গিয়েছে/ গিয়েছিল",false));
        modelList.add(new ListCheckBox("৬=হাঁস-মুরগির ঘর ডুবে/ ভেসে গিয়েছে/ গিয়েছিল",false));
        modelList.add(new ListCheckBox("৭=গরু-ছাগলের ঘর ডুবে/ভেসে গিয়েছে/ গিয়েছিল",false));
        modelList.add(new ListCheckBox("৮=ব্যবসা-বানিজ্যের দোকান ডুবে গিয়েছে/ গিয়েছিল",false));
        modelList.add(new ListCheckBox("৯=অন্যান্য",false));

        return modelList;
    }

    /**
     * Three items with codes "1" to "3" paired with waste_counselling_1 to _3, so code n uses
     * resource suffix n.
     */
    public ArrayList<ListCheckBox> getWasteCounsellingCheckList(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox("1",getStr(R.string.waste_counselling_1),false));
        modelList.add(new ListCheckBox("2",getStr(R.string.waste_counselling_2),false));
        modelList.add(new ListCheckBox("3",getStr(R.string.waste_counselling_3),false));
        return modelList;
    }

    /**
     * Four items with codes "1" to "4" matched in order to toilet_counselling_1 to _4.
     */
    public ArrayList<ListCheckBox> getToiletCounsellingCheckList(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox("1",getStr(R.string.toilet_counselling_1),false));
        modelList.add(new ListCheckBox("2",getStr(R.string.toilet_counselling_2),false));
        modelList.add(new ListCheckBox("3",getStr(R.string.toilet_counselling_3),false));
        modelList.add(new ListCheckBox("4",getStr(R.string.toilet_counselling_4),false));
        return modelList;
    }

    /**
     * A one-item list with code "1" and hand_wash_counselling_1, returned as an ArrayList like
     * every other builder here.
     */
    public ArrayList<ListCheckBox> getHnadWashCounsellingCheckList(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox("1",getStr(R.string.hand_wash_counselling_1),false));

        return modelList;
    }

    /**
     * Two items from water_counselling_1 and _2 with codes "1" and "2".
     * getWaterCounsellingCheckList2 reuses the same codes for different text, so a stored code can
     * only be read back together with the list it came from.
     */
    public ArrayList<ListCheckBox> getWaterCounsellingCheckList(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox("1",getStr(R.string.water_counselling_1),false));
        modelList.add(new ListCheckBox("2",getStr(R.string.water_counselling_2),false));
        return modelList;
    }
    /**
     * Five items with codes "1" to "5" over sdwf_filter_1 to _5. These codes overlap those of
     * getWaterCounsellingCheckList, which also start at "1".
     */
    public ArrayList<ListCheckBox> getWaterCounsellingCheckList2(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox("1",getStr(R.string.sdwf_filter_1),false));
        modelList.add(new ListCheckBox("2",getStr(R.string.sdwf_filter_2),false));
        modelList.add(new ListCheckBox("3",getStr(R.string.sdwf_filter_3),false));
        modelList.add(new ListCheckBox("4",getStr(R.string.sdwf_filter_4),false));
        modelList.add(new ListCheckBox("5",getStr(R.string.sdwf_filter_5),false));
        return modelList;
    }

    /**
     * Seven items: codes "1" to "6" take ad_referral_reason_1 to _6, and code "7" takes the shared
     * others resource. getADServiceTaken also gives others the code "7", so both lists use the
     * same code for that choice.
     */
    public ArrayList<ListCheckBox> getADReferralReason(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox("1",getStr(R.string.ad_referral_reason_1),false));
        modelList.add(new ListCheckBox("2",getStr(R.string.ad_referral_reason_2),false));
        modelList.add(new ListCheckBox("3",getStr(R.string.ad_referral_reason_3),false));
        modelList.add(new ListCheckBox("4",getStr(R.string.ad_referral_reason_4),false));
        modelList.add(new ListCheckBox("5",getStr(R.string.ad_referral_reason_5),false));
        modelList.add(new ListCheckBox("6",getStr(R.string.ad_referral_reason_6),false));
        modelList.add(new ListCheckBox("7",getStr(R.string.others),false));
        return modelList;
    }


    /**
     * Codes are not consecutive: "1" is tt_vaccine and "7" is others, matching the code others has
     * in getADReferralReason. Anything that counts or indexes items by code has to allow for the
     * gap.
     */
    public ArrayList<ListCheckBox> getADServiceTaken(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox("1",getStr(R.string.tt_vaccine),false));
        modelList.add(new ListCheckBox("7",getStr(R.string.others),false));
        return modelList;
    }

    /**
     * Returns one flat list of 108 session-topic items, each tagged with a group number, a short
     * code and a code string. The number alone is not a key, because 101 holds both PW and ES
     * items and 103 holds both CB and CP items. ES also reappears under 101, 102, 301 and 302 with
     * identical codes, so only the combination of number, short code and code string identifies an
     * item.
     */
    public ArrayList<ListCheckBox> getSessionInfoHTopic(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        // pregnant women
        modelList.add(new ListCheckBox(101,"PW","1",getStr(R.string.pregnant_women_rc_session_subject_1),false));
        // PW codes "1" to "9" map to pregnant_women_rc_session_subject_1 to _9, and code "10" is
        // others. The same ten-item pattern repeats under IL and under groups 301 and 302.
        modelList.add(new ListCheckBox(101,"PW","2",getStr(R.string.pregnant_women_rc_session_subject_2),false));
        modelList.add(new ListCheckBox(101,"PW","3",getStr(R.string.pregnant_women_rc_session_subject_3),false));
        modelList.add(new ListCheckBox(101,"PW","4",getStr(R.string.pregnant_women_rc_session_subject_4),false));
        modelList.add(new ListCheckBox(101,"PW","5",getStr(R.string.pregnant_women_rc_session_subject_5),false));
        modelList.add(new ListCheckBox(101,"PW","6",getStr(R.string.pregnant_women_rc_session_subject_6),false));
        modelList.add(new ListCheckBox(101,"PW","7",getStr(R.string.pregnant_women_rc_session_subject_7),false));
        modelList.add(new ListCheckBox(101,"PW","8",getStr(R.string.pregnant_women_rc_session_subject_8),false));
        modelList.add(new ListCheckBox(101,"PW","9",getStr(R.string.pregnant_women_rc_session_subject_9),false));
        modelList.add(new ListCheckBox(101,"PW","10",getStr(R.string.others),false));
        // ES
        modelList.add(new ListCheckBox(101,"ES","1",getStr(R.string.pregnant_women_rc_session_subject_8),false));
        // The ES group reuses subjects 8 and 9 as codes "1" and "2" and others as "3". ES code "1"
        // therefore shows the same text as PW code "8", so a code is only meaningful under its
        // short code.
        modelList.add(new ListCheckBox(101,"ES","2",getStr(R.string.pregnant_women_rc_session_subject_9),false));
        modelList.add(new ListCheckBox(101,"ES","3",getStr(R.string.others),false));
        // in laws
        modelList.add(new ListCheckBox(102,"IL","1",getStr(R.string.pregnant_women_rc_session_subject_1),false));
        // IL carries the same texts and codes as PW in the same order; only the short code "IL"
        // and the number 102 differ.
        modelList.add(new ListCheckBox(102,"IL","2",getStr(R.string.pregnant_women_rc_session_subject_2),false));
        modelList.add(new ListCheckBox(102,"IL","3",getStr(R.string.pregnant_women_rc_session_subject_3),false));
        modelList.add(new ListCheckBox(102,"IL","4",getStr(R.string.pregnant_women_rc_session_subject_4),false));
        modelList.add(new ListCheckBox(102,"IL","5",getStr(R.string.pregnant_women_rc_session_subject_5),false));
        modelList.add(new ListCheckBox(102,"IL","6",getStr(R.string.pregnant_women_rc_session_subject_6),false));
        modelList.add(new ListCheckBox(102,"IL","7",getStr(R.string.pregnant_women_rc_session_subject_7),false));
        modelList.add(new ListCheckBox(102,"IL","8",getStr(R.string.pregnant_women_rc_session_subject_8),false));
        modelList.add(new ListCheckBox(102,"IL","9",getStr(R.string.pregnant_women_rc_session_subject_9),false));
        modelList.add(new ListCheckBox(102,"IL","10",getStr(R.string.others),false));
        // ES
        modelList.add(new ListCheckBox(102,"ES","1",getStr(R.string.pregnant_women_rc_session_subject_8),false));
        modelList.add(new ListCheckBox(102,"ES","2",getStr(R.string.pregnant_women_rc_session_subject_9),false));
        modelList.add(new ListCheckBox(102,"ES","3",getStr(R.string.others),false));

        // CBHE
        modelList.add(new ListCheckBox(103, "CB","1",getStr(R.string.courtyard_subject_CBHE_1),false));
        // CB codes "1" to "4" follow courtyard_subject_CBHE_1 to _4, and "5" is others. This
        // five-item block repeats under 303, 304 and 307.
        modelList.add(new ListCheckBox(103, "CB","2",getStr(R.string.courtyard_subject_CBHE_2),false));
        modelList.add(new ListCheckBox(103, "CB","3",getStr(R.string.courtyard_subject_CBHE_3),false));
        modelList.add(new ListCheckBox(103,"CB", "4",getStr(R.string.courtyard_subject_CBHE_4),false));
        modelList.add(new ListCheckBox(103, "CB","5",getStr(R.string.others),false));


        // other
        modelList.add(new ListCheckBox(103, "CP","1",getStr(R.string.courtyard_subject_ARSH_7),false));
        // CP takes ARSH subjects 7 and 8 as codes "1" and "2" and others as "3". A CP block
        // follows every CB or AR block from group 103 onward.
        modelList.add(new ListCheckBox(103, "CP","2",getStr(R.string.courtyard_subject_ARSH_8),false));
        modelList.add(new ListCheckBox(103, "CP","3",getStr(R.string.others),false));


        // ST3


//PW
        modelList.add(new ListCheckBox(301,"PW","1",getStr(R.string.pregnant_women_rc_session_subject_1),false));
        // Groups 301 and 302 copy blocks 101 and 102 item for item, with only the number changed.
        // Each block is written out separately, so editing one does not change its twin.
        modelList.add(new ListCheckBox(301,"PW","2",getStr(R.string.pregnant_women_rc_session_subject_2),false));
        modelList.add(new ListCheckBox(301,"PW","3",getStr(R.string.pregnant_women_rc_session_subject_3),false));
        modelList.add(new ListCheckBox(301,"PW","4",getStr(R.string.pregnant_women_rc_session_subject_4),false));
        modelList.add(new ListCheckBox(301,"PW","5",getStr(R.string.pregnant_women_rc_session_subject_5),false));
        modelList.add(new ListCheckBox(301,"PW","6",getStr(R.string.pregnant_women_rc_session_subject_6),false));
        modelList.add(new ListCheckBox(301,"PW","7",getStr(R.string.pregnant_women_rc_session_subject_7),false));
        modelList.add(new ListCheckBox(301,"PW","8",getStr(R.string.pregnant_women_rc_session_subject_8),false));
        modelList.add(new ListCheckBox(301,"PW","9",getStr(R.string.pregnant_women_rc_session_subject_9),false));
        modelList.add(new ListCheckBox(301,"PW","10",getStr(R.string.others),false));
        // ES
        modelList.add(new ListCheckBox(301,"ES","1",getStr(R.string.pregnant_women_rc_session_subject_8),false));
        modelList.add(new ListCheckBox(301,"ES","2",getStr(R.string.pregnant_women_rc_session_subject_9),false));
        modelList.add(new ListCheckBox(301,"ES","3",getStr(R.string.others),false));


        // Group 302 repeats the IL then ES pattern of 102: ten IL items followed by three ES
        // items, 13 in all.
        modelList.add(new ListCheckBox(302,"IL","1",getStr(R.string.pregnant_women_rc_session_subject_1),false));
        modelList.add(new ListCheckBox(302,"IL","2",getStr(R.string.pregnant_women_rc_session_subject_2),false));
        modelList.add(new ListCheckBox(302,"IL","3",getStr(R.string.pregnant_women_rc_session_subject_3),false));
        modelList.add(new ListCheckBox(302,"IL","4",getStr(R.string.pregnant_women_rc_session_subject_4),false));
        modelList.add(new ListCheckBox(302,"IL","5",getStr(R.string.pregnant_women_rc_session_subject_5),false));
        modelList.add(new ListCheckBox(302,"IL","6",getStr(R.string.pregnant_women_rc_session_subject_6),false));
        modelList.add(new ListCheckBox(302,"IL","7",getStr(R.string.pregnant_women_rc_session_subject_7),false));
        modelList.add(new ListCheckBox(302,"IL","8",getStr(R.string.pregnant_women_rc_session_subject_8),false));
        modelList.add(new ListCheckBox(302,"IL","9",getStr(R.string.pregnant_women_rc_session_subject_9),false));
        modelList.add(new ListCheckBox(302,"IL","10",getStr(R.string.others),false));
        // ES
        modelList.add(new ListCheckBox(302,"ES","1",getStr(R.string.pregnant_women_rc_session_subject_8),false));
        modelList.add(new ListCheckBox(302,"ES","2",getStr(R.string.pregnant_women_rc_session_subject_9),false));
        modelList.add(new ListCheckBox(302,"ES","3",getStr(R.string.others),false));


        // CBHE
        modelList.add(new ListCheckBox(303, "CB","1",getStr(R.string.courtyard_subject_CBHE_1),false));
        modelList.add(new ListCheckBox(303, "CB","2",getStr(R.string.courtyard_subject_CBHE_2),false));
        modelList.add(new ListCheckBox(303, "CB","3",getStr(R.string.courtyard_subject_CBHE_3),false));
        modelList.add(new ListCheckBox(303,"CB", "4",getStr(R.string.courtyard_subject_CBHE_4),false));
        modelList.add(new ListCheckBox(303, "CB","5",getStr(R.string.others),false));

        // CP3
        modelList.add(new ListCheckBox(303, "CP","1",getStr(R.string.courtyard_subject_ARSH_7),false));
        modelList.add(new ListCheckBox(303, "CP","2",getStr(R.string.courtyard_subject_ARSH_8),false));
        modelList.add(new ListCheckBox(303, "CP","3",getStr(R.string.others),false));


        // CBHE
        modelList.add(new ListCheckBox(304, "CB","1",getStr(R.string.courtyard_subject_CBHE_1),false));
        modelList.add(new ListCheckBox(304, "CB","2",getStr(R.string.courtyard_subject_CBHE_2),false));
        modelList.add(new ListCheckBox(304, "CB","3",getStr(R.string.courtyard_subject_CBHE_3),false));
        modelList.add(new ListCheckBox(304, "CB","4",getStr(R.string.courtyard_subject_CBHE_4),false));
        modelList.add(new ListCheckBox(304, "CB","5",getStr(R.string.others),false));


        // CP
        modelList.add(new ListCheckBox(304, "CP","1",getStr(R.string.courtyard_subject_ARSH_7),false));
        modelList.add(new ListCheckBox(304, "CP","2",getStr(R.string.courtyard_subject_ARSH_8),false));
        modelList.add(new ListCheckBox(304, "CP","3",getStr(R.string.others),false));

        // ARSH
        modelList.add(new ListCheckBox(305, "AR","1",getStr(R.string.courtyard_subject_ARSH_1),false));
        modelList.add(new ListCheckBox(305, "AR","2",getStr(R.string.courtyard_subject_ARSH_2),false));
        modelList.add(new ListCheckBox(305, "AR","3",getStr(R.string.courtyard_subject_ARSH_3),false));
        modelList.add(new ListCheckBox(305, "AR","4",getStr(R.string.courtyard_subject_ARSH_4),false));
        modelList.add(new ListCheckBox(305, "AR","5",getStr(R.string.courtyard_subject_ARSH_5),false));
        modelList.add(new ListCheckBox(305, "AR","6",getStr(R.string.courtyard_subject_ARSH_6),false));
        modelList.add(new ListCheckBox(305, "AR","7",getStr(R.string.courtyard_subject_ARSH_7),false));
        modelList.add(new ListCheckBox(305, "AR","8",getStr(R.string.courtyard_subject_ARSH_8),false));
        modelList.add(new ListCheckBox(305, "AR","9",getStr(R.string.others),false));


        // CP
        modelList.add(new ListCheckBox(305, "CP","1",getStr(R.string.courtyard_subject_ARSH_7),false));
        modelList.add(new ListCheckBox(305, "CP","2",getStr(R.string.courtyard_subject_ARSH_8),false));
        modelList.add(new ListCheckBox(305, "CP","3",getStr(R.string.others),false));

        // ARSH
        modelList.add(new ListCheckBox(306, "AR","1",getStr(R.string.courtyard_subject_ARSH_1),false));
        modelList.add(new ListCheckBox(306, "AR","2",getStr(R.string.courtyard_subject_ARSH_2),false));
        modelList.add(new ListCheckBox(306, "AR","3",getStr(R.string.courtyard_subject_ARSH_3),false));
        modelList.add(new ListCheckBox(306, "AR","4",getStr(R.string.courtyard_subject_ARSH_4),false));
        modelList.add(new ListCheckBox(306, "AR","5",getStr(R.string.courtyard_subject_ARSH_5),false));
        modelList.add(new ListCheckBox(306, "AR","6",getStr(R.string.courtyard_subject_ARSH_6),false));
        modelList.add(new ListCheckBox(306, "AR","7",getStr(R.string.courtyard_subject_ARSH_7),false));
        modelList.add(new ListCheckBox(306, "AR","8",getStr(R.string.courtyard_subject_ARSH_8),false));
        modelList.add(new ListCheckBox(306, "AR","9",getStr(R.string.others),false));


        // CP
        modelList.add(new ListCheckBox(306, "CP","1",getStr(R.string.courtyard_subject_ARSH_7),false));
        modelList.add(new ListCheckBox(306, "CP","2",getStr(R.string.courtyard_subject_ARSH_8),false));
        modelList.add(new ListCheckBox(306, "CP","3",getStr(R.string.others),false));


        // CBHE
        modelList.add(new ListCheckBox(307, "CB","1",getStr(R.string.courtyard_subject_CBHE_1),false));
        modelList.add(new ListCheckBox(307, "CB","2",getStr(R.string.courtyard_subject_CBHE_2),false));
        modelList.add(new ListCheckBox(307, "CB","3",getStr(R.string.courtyard_subject_CBHE_3),false));
        modelList.add(new ListCheckBox(307, "CB","4",getStr(R.string.courtyard_subject_CBHE_4),false));
        modelList.add(new ListCheckBox(307, "CB","5",getStr(R.string.others),false));

        // CP
        modelList.add(new ListCheckBox(307, "CP","1",getStr(R.string.courtyard_subject_ARSH_7),false));
        modelList.add(new ListCheckBox(307, "CP","2",getStr(R.string.courtyard_subject_ARSH_8),false));
        modelList.add(new ListCheckBox(307, "CP","3",getStr(R.string.others),false));



        return modelList;
    }

    /**
     * Ten items without codes: the nine pregnant_women_rc_session_subject resources in order, then
     * others at index 9. By position they match the PW and IL blocks of getSessionInfoHTopic,
     * where index n corresponds to code n+1.
     */
    public ArrayList<ListCheckBox> getSessionTopicPW(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox(getStr(R.string.pregnant_women_rc_session_subject_1),false));
        modelList.add(new ListCheckBox(getStr(R.string.pregnant_women_rc_session_subject_2),false));
        modelList.add(new ListCheckBox(getStr(R.string.pregnant_women_rc_session_subject_3),false));
        modelList.add(new ListCheckBox(getStr(R.string.pregnant_women_rc_session_subject_4),false));
        modelList.add(new ListCheckBox(getStr(R.string.pregnant_women_rc_session_subject_5),false));

        modelList.add(new ListCheckBox(getStr(R.string.pregnant_women_rc_session_subject_6),false));
        modelList.add(new ListCheckBox(getStr(R.string.pregnant_women_rc_session_subject_7),false));
        modelList.add(new ListCheckBox(getStr(R.string.pregnant_women_rc_session_subject_8),false));
        modelList.add(new ListCheckBox(getStr(R.string.pregnant_women_rc_session_subject_9),false));

        modelList.add(new ListCheckBox(getStr(R.string.others),false));

        return modelList;
    }

    /**
     * Builds the same ten items in the same order as getSessionTopicPW from the same resources,
     * but as a separate list with separate items.
     */
    public ArrayList<ListCheckBox> getSessionTopicInLaws(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox(getStr(R.string.pregnant_women_rc_session_subject_1),false));
        modelList.add(new ListCheckBox(getStr(R.string.pregnant_women_rc_session_subject_2),false));
        modelList.add(new ListCheckBox(getStr(R.string.pregnant_women_rc_session_subject_3),false));
        modelList.add(new ListCheckBox(getStr(R.string.pregnant_women_rc_session_subject_4),false));
        modelList.add(new ListCheckBox(getStr(R.string.pregnant_women_rc_session_subject_5),false));

        modelList.add(new ListCheckBox(getStr(R.string.pregnant_women_rc_session_subject_6),false));
        modelList.add(new ListCheckBox(getStr(R.string.pregnant_women_rc_session_subject_7),false));
        modelList.add(new ListCheckBox(getStr(R.string.pregnant_women_rc_session_subject_8),false));
        modelList.add(new ListCheckBox(getStr(R.string.pregnant_women_rc_session_subject_9),false));

        modelList.add(new ListCheckBox(getStr(R.string.others),false));

        return modelList;
    }

    /**
     * Five items: courtyard_subject_CBHE_1 to _4, then others. These match the CB blocks of
     * getSessionInfoHTopic, where index n corresponds to code n+1.
     */
    public ArrayList<ListCheckBox> getSessionTopicCBHE(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox(getStr(R.string.courtyard_subject_CBHE_1),false));
        modelList.add(new ListCheckBox(getStr(R.string.courtyard_subject_CBHE_2),false));
        modelList.add(new ListCheckBox(getStr(R.string.courtyard_subject_CBHE_3),false));
        modelList.add(new ListCheckBox(getStr(R.string.courtyard_subject_CBHE_4),false));
        modelList.add(new ListCheckBox(getStr(R.string.others),false));
        return modelList;
    }

    /**
     * Nine items: courtyard_subject_ARSH_1 to _8, then others at index 8, the same texts and order
     * as the AR blocks in getSessionInfoHTopic.
     */
    public ArrayList<ListCheckBox> getSessionTopicARSH(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox(getStr(R.string.courtyard_subject_ARSH_1),false));
        modelList.add(new ListCheckBox(getStr(R.string.courtyard_subject_ARSH_2),false));
        modelList.add(new ListCheckBox(getStr(R.string.courtyard_subject_ARSH_3),false));
        modelList.add(new ListCheckBox(getStr(R.string.courtyard_subject_ARSH_4),false));
        modelList.add(new ListCheckBox(getStr(R.string.courtyard_subject_ARSH_5),false));
        modelList.add(new ListCheckBox(getStr(R.string.courtyard_subject_ARSH_6),false));
        modelList.add(new ListCheckBox(getStr(R.string.courtyard_subject_ARSH_7),false));
        modelList.add(new ListCheckBox(getStr(R.string.courtyard_subject_ARSH_8),false));
        modelList.add(new ListCheckBox(getStr(R.string.others),false));
        return modelList;
    }

    /**
     * Two items with codes "1" and "2", for the beneficiary and guardian resources.
     */
    public ArrayList<ListCheckBox> getSessionWhoAttend(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox("1",getStr(R.string.beneficiary),false));
        modelList.add(new ListCheckBox("2",getStr(R.string.guardian),false));

        return modelList;
    }


    //children counseling list
    public ArrayList<ListCheckBox> getChildrenCounselingList_0_6months(){
        // The age-band and feeding builders that follow each return one slice of
        // getChildrenCounselingList as its own code-less list. This one holds only the 0 to 6
        // months resource, which is Nu code "1" in getGmpCounselingList.
        ArrayList<ListCheckBox> modelList = new ArrayList<>();

        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_0_6months),false));

        return modelList;
    }
    /**
     * Four items from the 6 to 8 months resources 1 to 4, which are Nu codes "2" to "5" in
     * getGmpCounselingList.
     */
    public ArrayList<ListCheckBox> getChildrenCounselingList6_8months(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();

        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_6_8months1),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_6_8months2),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_6_8months3),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_6_8months4),false));

        return modelList;
    }
    /**
     * Four items from the 9 to 11 months resources 1 to 4, which are Nu codes "6" to "9" in
     * getGmpCounselingList.
     */
    public ArrayList<ListCheckBox> getChildrenCounselingList9_11months(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();

        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_9_11months1),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_9_11months2),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_9_11months3),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_9_11months4),false));

        return modelList;
    }
    /**
     * Four items from the 12 to 23 months resources 1 to 4, which are Nu codes "10" to "13" in
     * getGmpCounselingList.
     */
    public ArrayList<ListCheckBox> getChildrenCounselingList12_23months(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();

        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_12_23months1),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_12_23months2),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_12_23months3),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_12_23months4),false));

        return modelList;
    }

    /**
     * Five weak-child feeding items, which are Fe codes "1" to "5" in getGmpCounselingList and
     * indexes 20 to 24 of getChildrenCounselingList.
     */
    public ArrayList<ListCheckBox> getChildrenCounselingListFeeding_a_weak_child(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();

        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Feeding_a_weak_child1),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Feeding_a_weak_child2),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Feeding_a_weak_child3),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Feeding_a_weak_child4),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Feeding_a_weak_child5),false));

        return modelList;
    }
    /**
     * Seven reluctant-eater items, which are Re codes "1" to "7" in getGmpCounselingList and
     * indexes 13 to 19 of getChildrenCounselingList.
     */
    public ArrayList<ListCheckBox> getChildrenCounselingListChild_reluctant_to_eat(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();

        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat1),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat2),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat3),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat4),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat5),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat6),false));
        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Child_reluctant_to_eat7),false));

        return modelList;
    }
    /**
     * One item whose text is Br code "1" in getGmpCounselingList and index 25, the last of the age
     * and feeding items, in getChildrenCounselingList.
     */
    public ArrayList<ListCheckBox> getChildrenCounselingListNutritious_food_and_breakfast(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();

        modelList.add(new ListCheckBox(getStr(R.string.gmp_counseling_checklist_Nutritious_food_and_breakfast),false));

        return modelList;
    }





    /**
     * A one-item placeholder list with code "0" and the no_data resource. Every other coded list
     * in this class starts at "1", so code "0" does not collide with any item built here.
     */
    public ArrayList<ListCheckBox> getEmptyChecklist(){
        ArrayList<ListCheckBox> modelList = new ArrayList<>();
        modelList.add(new ListCheckBox("0",getStr(R.string.no_data),false));
        return modelList;
    }

}

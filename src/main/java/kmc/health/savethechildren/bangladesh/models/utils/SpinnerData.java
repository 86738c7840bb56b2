/*
 * Supplies the fixed choice lists for the app's drop-down pickers: every field is an array of
 * SpinnerValue entries, each built from a display label and a string code. Most labels are read
 * through DroidTool.getStr from R.string ids and the rest are literal English or Bengali text;
 * since all arrays are instance field initializers, every label is fetched when a SpinnerData
 * object is constructed. The class declares no methods, so callers read the public arrays directly
 * and pick an entry by its code. Code "0" heads many arrays, usually with a select, not_selected
 * or not_identified label, and every not_applicable entry uses "99"; many arrays have no "0" entry
 * and position often differs from code, so a stored code must be matched against the same array it
 * came from.
 */
package kmc.health.savethechildren.bangladesh.models.utils;

import base.library.droidTool.DroidTool;
import base.library.droidTool.model.SpinnerValue;

import kmc.health.savethechildren.bangladesh.R;

/**
 * No constructor is declared, so the default one runs every initializer below in declaration
 * order, calling DroidTool.getStr once for each resource-backed entry; an instance keeps whatever
 * text getStr returned at that moment, and a later instance fetches the labels afresh. Because the
 * fields are per instance, two SpinnerData objects hold separate arrays.
 */
public class SpinnerData {

    /**
     * not_identified at code "0", then three literal year labels coded "1" to "3"; the stored code
     * is the entry's position in this list, not the year itself, so reading a saved value back
     * needs this array.
     */
    public SpinnerValue[] doseYear = {
            new SpinnerValue(DroidTool.getStr(R.string.not_identified), "0"),
            new SpinnerValue("2017", "1"),
            new SpinnerValue("2018", "2"),
            new SpinnerValue("2019", "3")};

    /**
     * Array index equals code here: not_identified is index 0 with code "0" and, for example, the
     * third ordinal sits at index 3 with code "3", up to tenth at "10".
     */
    public SpinnerValue[] noOfPregnancy = {
            new SpinnerValue(DroidTool.getStr(R.string.not_identified), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.first), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.second), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.third), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.fourth), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.fifth), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.sixth), "6"),
            new SpinnerValue(DroidTool.getStr(R.string.seventh), "7"),
            new SpinnerValue(DroidTool.getStr(R.string.eighth), "8"),
            new SpinnerValue(DroidTool.getStr(R.string.ninth), "9"),
            new SpinnerValue(DroidTool.getStr(R.string.tenth), "10")};

    /**
     * Four entries, since the trailing comma after the last one is legal Java and adds no element:
     * select "0", yes "1", no "2" and not_applicable "99". yesNoNotSelectNA has the same codes and
     * differs only in the label of the "0" entry.
     */
    public SpinnerValue[] yesNoNA = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.yes), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.no), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "99"),};

    /**
     * Yes and no keep codes "1" and "2" as in the other yes/no arrays, with not_identified rather
     * than select as the label for "0".
     */
    public SpinnerValue[] yesNo = {
            new SpinnerValue(DroidTool.getStr(R.string.not_identified), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.yes), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.no), "2"),};

    /**
     * Same codes as yesNo but with not_selected as the "0" label and no not_applicable option.
     */
    public SpinnerValue[] yesNoNotSelect = {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.yes), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.no), "2"),
    };

    /**
     * Identical codes to yesNoNA; code "99" sits at index 3, so position and code part ways at the
     * last entry.
     */
    public SpinnerValue[] yesNoNotSelectNA = {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.yes), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.no), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "99")
    };

    /**
     * Select "0" followed by male "1", female "2" and both "3"; sex reuses the same male and
     * female codes without the select entry or the both option.
     */
    public SpinnerValue[] maleFemaleBothSelect = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.male), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.female), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.both), "3")};



    /**
     * No "0" entry: index 0 already holds a real choice, and each code is its index plus one, e.g.
     * tt3 is at index 2 with code "3".
     */
    public SpinnerValue[] TT = {
            new SpinnerValue(DroidTool.getStr(R.string.tt1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.tt2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.tt3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.tt4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.tt5), "5")};

    /**
     * Select "0", three outcome labels coded "1" to "3", and not_applicable "99" at index 4.
     */
    public SpinnerValue[] miscarriage = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.suddenly_happen), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.not_happen), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.happen_at_hospital), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "99")};

    /**
     * Seven entries where index equals code, anc_visit_0 at "0" through anc_visit_6 at "6";
     * pncVisit reuses the anc_visit_0 label for its own "0" entry.
     */
    public SpinnerValue[] ancVisit = {
            new SpinnerValue(DroidTool.getStr(R.string.anc_visit_0), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.anc_visit_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.anc_visit_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.anc_visit_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.anc_visit_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.anc_visit_5), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.anc_visit_6), "6")};


    /**
     * Only two entries and no code "1": ref_hospital_2 is at index 1 but carries code "2", so
     * choosing by position instead of code would give a different value.
     */
    public SpinnerValue[] refHospital = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_hospital_2), "2")};

    /**
     * ref_hospital_0 heads the list as code "0", four NGO labels take "1" to "4", and others
     * closes as "5".
     */
    public SpinnerValue[] refInstituteNGO = {
            new SpinnerValue(DroidTool.getStr(R.string.ref_hospital_0), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_Institute_ngo_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_Institute_ngo_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_Institute_ngo_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_Institute_ngo_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.others), "5")};


    /**
     * Same layout as refInstituteNGO with five government labels coded "1" to "5";
     * referralInstitutePublic reuses three of these labels under different codes.
     */
    public SpinnerValue[] refInstituteGOB = {
            new SpinnerValue(DroidTool.getStr(R.string.ref_hospital_0), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_Institute_govt_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_Institute_govt_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_Institute_govt_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_Institute_govt_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_Institute_govt_5), "5")};

    /**
     * Holds the same four labels and codes as referralInstitutePrivate; the two are separate
     * arrays, so editing one does not change the other.
     */
    public SpinnerValue[] refInstitutePrivate = {
            new SpinnerValue(DroidTool.getStr(R.string.ref_hospital_0), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_Institute_private_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_Institute_private_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.others), "3")};

    /**
     * Two entries, ref_hospital_0 "0" and others "1", the same content as
     * referralInstituteSatellite.
     */
    public SpinnerValue[] refInstituteSatellite = {
            new SpinnerValue(DroidTool.getStr(R.string.ref_hospital_0), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.others), "1")};


    /**
     * no_reason takes code "0" and the four reasons follow as "1" to "4", with others at "4";
     * index and code agree throughout.
     */
    public SpinnerValue[] refReasonAnc = {
            new SpinnerValue(DroidTool.getStr(R.string.no_reason), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_reason_anc_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.danger_sign), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.tt_vaccine), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.others), "4")};


    /**
     * Index equals code from "0" to "6"; the "0" entry borrows the anc_visit_0 label while "1" to
     * "6" use pnc_visit labels.
     */
    public SpinnerValue[] pncVisit = {
            new SpinnerValue(DroidTool.getStr(R.string.anc_visit_0), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.pnc_visit_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.pnc_visit_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.pnc_visit_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.pnc_visit_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.pnc_visit_5), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.pnc_visit_6), "6")};

    /**
     * Four places coded "1" to "4" with no "0" entry, so index 0 is the first place and each code
     * is its index plus one.
     */
    public SpinnerValue[] deliveryPlace = {
            new SpinnerValue(DroidTool.getStr(R.string.pnc_delivery_place1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.pnc_delivery_place2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.pnc_delivery_place3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.pnc_delivery_place4), "4")};

    /**
     * Six attendant labels coded "1" to "6"; the same index-plus-one rule as deliveryPlace.
     */
    public SpinnerValue[] deliveryAttendant = {
            new SpinnerValue(DroidTool.getStr(R.string.pnc_delivery_attendant1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.pnc_delivery_attendant2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.pnc_delivery_attendant3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.pnc_delivery_attendant4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.pnc_delivery_attendant5), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.pnc_delivery_attendant6), "6")};

    /**
     * Three results coded "1" to "3", with no heading entry.
     */
    public SpinnerValue[] deliveryResult = {
            new SpinnerValue(DroidTool.getStr(R.string.pnc_delivery_result1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.pnc_delivery_result2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.pnc_delivery_result3), "3")};

    /**
     * Unlike the delivery arrays, codes start at "0": the label suffix runs one ahead of the code,
     * so pnc_refer_reason1 is code "0" and pnc_refer_reason4 is code "3".
     */
    public SpinnerValue[] refReasonPnc = {
            new SpinnerValue(DroidTool.getStr(R.string.pnc_refer_reason1), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.pnc_refer_reason2), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.pnc_refer_reason3), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.pnc_refer_reason4), "3")};


    /**
     * Select "0" then new_gender1 "1" and new_gender2 "2"; benGender extends this with others "3"
     * while keeping these codes.
     */
    public SpinnerValue[] gender = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.new_gender1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.new_gender2), "2")
    };
    /**
     * Apart from the select entry, labels are literal English text and do not pass through
     * DroidTool.getStr; codes run "0" to "3".
     */
    public SpinnerValue[] catagory = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue("Catagory 1", "1"),
            new SpinnerValue("Catagory 2", "2"),
            new SpinnerValue("Catagory 3", "3")
    };
    /**
     * Same shape as catagory: resource-backed select "0" and three literal labels coded "1" to
     * "3".
     */
    public SpinnerValue[] birthPlace = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue("Birth Place 1", "1"),
            new SpinnerValue("Birth Place 2", "2"),
            new SpinnerValue("Birth Place 3", "3")
    };

    /**
     * Same shape again; childBirthPlace uses resource labels for its birth places instead of
     * literal ones like birthPlace.
     */
    public SpinnerValue[] institute = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue("Institute 1", "1"),
            new SpinnerValue("Institute 2", "2"),
            new SpinnerValue("Institute 3", "3")
    };

    /**
     * A one-entry list holding only ref_hospital_0 at "0", identical in content to noReferSpinner.
     */
    public SpinnerValue[] referralInstituteNGO = {
            new SpinnerValue(DroidTool.getStr(R.string.ref_hospital_0), "0")
    };

    /**
     * Reuses government labels from refInstituteGOB but renumbers them: ref_Institute_govt_3 is
     * code "3" there and "2" here, and ref_Institute_govt_5 is "5" there and "3" here, so a saved
     * code must be read back with the array that produced it.
     */
    public SpinnerValue[] referralInstitutePublic = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_Institute_govt_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_Institute_govt_3), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_Institute_govt_5), "3")};

    /**
     * Drops ref_Institute_govt_1 from referralInstitutePublic but keeps the remaining codes, so
     * there is no code "1" and index 1 carries code "2".
     */
    public SpinnerValue[] referralInstitutePublicMother = {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_Institute_govt_3), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_Institute_govt_5), "3")};

    /**
     * Same labels and codes as refInstitutePrivate, held as a separate array.
     */
    public SpinnerValue[] referralInstitutePrivate = {
            new SpinnerValue(DroidTool.getStr(R.string.ref_hospital_0), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_Institute_private_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.ref_Institute_private_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.others), "3")};

    /**
     * Same content as refInstituteSatellite, held as a separate array.
     */
    public SpinnerValue[] referralInstituteSatellite = {
            new SpinnerValue(DroidTool.getStr(R.string.ref_hospital_0), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.others), "1")};


    /**
     * Three options coded "1" to "3" with no "0" entry; breathing, umbilicalInfection and most of
     * the child assessment arrays below follow the same pattern.
     */
    public SpinnerValue[] infantSuck = {
            new SpinnerValue(DroidTool.getStr(R.string.new_infant_suck1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.new_infant_suck2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.new_infant_suck3), "3")
    };

    /**
     * Codes "1" to "3" follow the resource suffix, new_breathing1 to new_breathing3.
     */
    public SpinnerValue[] breathing = {
            new SpinnerValue(DroidTool.getStr(R.string.new_breathing1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.new_breathing2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.new_breathing3), "3")
    };

    /**
     * Labels are literal Bengali strings and are not fetched through DroidTool.getStr; codes run
     * "1" to "3" in the order listed.
     */
    public SpinnerValue[] movement = {
            new SpinnerValue("বেশি নড়ছে", "1"),
            new SpinnerValue("স্বাভাবিক নড়ছে", "2"),
            new SpinnerValue("কম নড়ছে", "3")
    };

    /**
     * Codes match the resource suffixes, new_umbilicaliInfection1 at "1" through
     * new_umbilicaliInfection3 at "3".
     */
    public SpinnerValue[] umbilicalInfection = {
            new SpinnerValue(DroidTool.getStr(R.string.new_umbilicaliInfection1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.new_umbilicaliInfection2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.new_umbilicaliInfection3), "3")
    };

    /**
     * Six reasons where the code is the label suffix minus one: new_refer_reason1 is "0" and
     * new_refer_reason6 is "5".
     */
    public SpinnerValue[] refReasonNewborn = {
            new SpinnerValue(DroidTool.getStr(R.string.new_refer_reason1), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.new_refer_reason2), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.new_refer_reason3), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.new_refer_reason4), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.new_refer_reason5), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.new_refer_reason6), "5")
    };


    /////////////////////////////////////////CHILD BENEFICIARY///////////////////////////////////////////

    public SpinnerValue[] seenToday = {
            new SpinnerValue("সংশ্লিষ্ট শিশুটি আজকে অনেক অসুস্থ", "1"),
            new SpinnerValue("জ্বর", "2"),
            new SpinnerValue("খিঁচুনি না অজ্ঞান হওয়া", "3"),
            new SpinnerValue("পায়খানার সাথে রক্ত", "4"),
            new SpinnerValue("কানে ব্যথা বা  পুঁজ বা পানি পড়া", "5"),
            new SpinnerValue("প্রস্রাবের সময় ব্যথা", "6"),
            new SpinnerValue("ঠান্ডা কাঁপুনি", "7"),
            new SpinnerValue("শরীরে ব্যথা", "8"),
            new SpinnerValue("মাথাব্যথা", "9")
    };
    /**
     * Codes "1" to "3" match chl_coughing1 to chl_coughing3, and there is no "0" entry, so index 0
     * is already a real answer.
     */
    public SpinnerValue[] coughing = {
            new SpinnerValue(DroidTool.getStr(R.string.chl_coughing1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_coughing2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_coughing3), "3")
    };
    /**
     * Four options "1" to "4", each code equal to its chl_vomiting suffix.
     */
    public SpinnerValue[] vomiting = {
            new SpinnerValue(DroidTool.getStr(R.string.chl_vomiting1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_vomiting2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_vomiting3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_vomiting4), "4")
    };
    /**
     * Four options "1" to "4"; the code equals the chl_diarrhea suffix.
     */
    public SpinnerValue[] diarrhea = {
            new SpinnerValue(DroidTool.getStr(R.string.chl_diarrhea1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_diarrhea2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_diarrhea3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_diarrhea4), "4")
    };
    /**
     * Four options coded like vomiting and diarrhea, "1" to "4".
     */
    public SpinnerValue[] drinking = {
            new SpinnerValue(DroidTool.getStr(R.string.chl_drinking1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_drinking2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_drinking3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_drinking4), "4")
    };
    /**
     * Three options "1" to "3" from chl_tears resources.
     */
    public SpinnerValue[] tears = {
            new SpinnerValue(DroidTool.getStr(R.string.chl_tears1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_tears2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_tears3), "3")
    };
    /**
     * Four options "1" to "4" from chl_urinated resources.
     */
    public SpinnerValue[] urinated = {
            new SpinnerValue(DroidTool.getStr(R.string.chl_urinated1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_urinated2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_urinated3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_urinated4), "4")
    };
    /**
     * Literal Bengali labels coded "1" to "3"; they do not go through DroidTool.getStr.
     */
    public SpinnerValue[] sleeping =
            {
                    new SpinnerValue("স্বাভাবিক", "1"),
                    new SpinnerValue("বেশি", "2"),
                    new SpinnerValue("কম", "3")
            };
    /**
     * Three options "1" to "3" from chl_muac resources.
     */
    public SpinnerValue[] muac = {
            new SpinnerValue(DroidTool.getStr(R.string.chl_muac1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_muac2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_muac3), "3")
    };
    /**
     * Literal Bengali labels coded "1" to "3", outside the resource lookup like sleeping.
     */
    public SpinnerValue[] childCurrentStatus = {
            new SpinnerValue("সজাগ এবং খিটখিটে নয়", "1"),
            new SpinnerValue("সজাগ এবং খিটখিটে", "2"),
            new SpinnerValue("ঘুমাচ্ছে", "3")
    };
    /**
     * Codes "1" to "3", each equal to its chl_skin_turgor suffix.
     */
    public SpinnerValue[] skinTurgor = {
            new SpinnerValue(DroidTool.getStr(R.string.chl_skin_turgor1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_skin_turgor2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_skin_turgor3), "3")
    };
    /**
     * Literal Bengali labels coded "1" to "3" in the order listed; the code, not the text,
     * identifies the choice.
     */
    public SpinnerValue[] capillaryRefill = {
            new SpinnerValue("২ সেকেন্ডের কম", "1"),
            new SpinnerValue("৩-৫ সেকেন্ড", "2"),
            new SpinnerValue("৫ সেকেন্ডের বেশি", "3")
    };
    /**
     * Five options "1" to "5" from chl_skin_infection resources.
     */
    public SpinnerValue[] skinInfection = {
            new SpinnerValue(DroidTool.getStr(R.string.chl_skin_infection1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_skin_infection2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_skin_infection3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_skin_infection4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_skin_infection5), "5")
    };
    /**
     * Eight reasons with code equal to suffix minus one, chl_refer_reason1 at "0" to
     * chl_refer_reason8 at "7"; gmpRelation reuses the chl_refer_reason8 label as its code "11".
     */
    public SpinnerValue[] refReasonChildren = {
            new SpinnerValue(DroidTool.getStr(R.string.chl_refer_reason1), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_refer_reason2), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_refer_reason3), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_refer_reason4), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_refer_reason5), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_refer_reason6), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_refer_reason7), "6"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_refer_reason8), "7")
    };
    /**
     * Literal digits where label and code are the same string, "1" to "10"; there is no "0" entry,
     * so index 0 is the value "1".
     */
    public SpinnerValue[] toiletNo = {
            new SpinnerValue("1", "1"),
            new SpinnerValue("2", "2"),
            new SpinnerValue("3", "3"),
            new SpinnerValue("4", "4"),
            new SpinnerValue("5", "5"),
            new SpinnerValue("6", "6"),
            new SpinnerValue("7", "7"),
            new SpinnerValue("8", "8"),
            new SpinnerValue("9", "9"),
            new SpinnerValue("10", "10")
    };
    /**
     * Yes "1" and no "2" with no heading entry, the same codes as the other yes/no arrays.
     */
    public SpinnerValue[] yesNoSHN = {
            new SpinnerValue(DroidTool.getStr(R.string.yes), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.no), "2")
    };
    /**
     * not_selected "0" then five sdwf_filter labels "1" to "5"; the field name sdfFilter and the
     * resource prefix sdwf_filter differ.
     */
    public SpinnerValue[] sdfFilter = {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.sdwf_filter_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.sdwf_filter_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.sdwf_filter_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.sdwf_filter_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.sdwf_filter_5), "5"),
    };

    /**
     * Codes run "1" to "6" in array order while the resource suffixes do not: reg_school_5 carries
     * code "4" and reg_school_4 carries code "5", so a suffix cannot be used to infer a code.
     */
    public SpinnerValue[] spinnerValueSchool = {
            new SpinnerValue(DroidTool.getStr(R.string.deworming_school_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_school_1), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_school_321), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_school_5), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_school_4), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.deworming_school_6), "6"),
    };

    /**
     * Two rounds coded "1" and "2", with no heading entry.
     */
    public SpinnerValue[] spinnerValueDose = {
            new SpinnerValue(DroidTool.getStr(R.string.deworming_round_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.deworming_round_2), "2"),
    };

    /**
     * Category codes are the three-digit values rcSessionCategoryId gives session_session_type_3
     * to _6; this list is that one without its "301", "302" and "307" entries.
     */
    public SpinnerValue[] groupCategoryForSession = {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.session_session_type_3), "303"),
            new SpinnerValue(DroidTool.getStr(R.string.session_session_type_4), "304"),
            new SpinnerValue(DroidTool.getStr(R.string.session_session_type_5), "305"),
            new SpinnerValue(DroidTool.getStr(R.string.session_session_type_6), "306"),
    };
    /**
     * not_selected "0" plus three session types "1" to "3"; these small codes are separate from
     * the three-digit category codes in the neighbouring arrays.
     */
    public SpinnerValue[] sessionTypeID =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.session_session_typeid_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.session_session_typeid_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.session_session_typeid_3), "3")
    };
    /**
     * The hundreds digit marks the family of categories: 301 to 307 here, 101 to 103 in
     * courtyardCategoryId and 201 in meetingCategoryId. The same label can have a different code
     * in another family, e.g. session_session_type_1 is "301" here and "101" in
     * courtyardCategoryId.
     */
    public SpinnerValue[] rcSessionCategoryId = {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.session_session_type_1), "301"),
            new SpinnerValue(DroidTool.getStr(R.string.session_session_type_2), "302"),
            new SpinnerValue(DroidTool.getStr(R.string.session_session_type_3), "303"),
            new SpinnerValue(DroidTool.getStr(R.string.session_session_type_4), "304"),
            new SpinnerValue(DroidTool.getStr(R.string.session_session_type_5), "305"),
            new SpinnerValue(DroidTool.getStr(R.string.session_session_type_6), "306"),
            new SpinnerValue(DroidTool.getStr(R.string.session_session_type_7), "307"),};
    /**
     * Courtyard family codes 101 to 103; the third entry uses session_session_type_8, not type_3,
     * so label suffix and code suffix differ.
     */
    public SpinnerValue[] courtyardCategoryId =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.session_session_type_1), "101"),
            new SpinnerValue(DroidTool.getStr(R.string.session_session_type_2), "102"),
            new SpinnerValue(DroidTool.getStr(R.string.session_session_type_8), "103")
    };
    /**
     * Only one real option, session_session_type_9, coded "201".
     */
    public SpinnerValue[] meetingCategoryId =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.session_session_type_9), "201"),
    };
    /**
     * Group codes are the category code times 100 plus the group number: 303 × 100 + 7 = 30307 for
     * group 7; the 303 prefix matches session_session_type_3 in groupCategoryForSession and
     * rcSessionCategoryId.
     */
    public SpinnerValue[] groupCBHE_5_12 = {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue("CBHE(5-12 Years)-1", "30301"),
            new SpinnerValue("CBHE(5-12 Years)-2", "30302"),
            new SpinnerValue("CBHE(5-12 Years)-3", "30303"),
            new SpinnerValue("CBHE(5-12 Years)-4", "30304"),
            new SpinnerValue("CBHE(5-12 Years)-5", "30305"),
            new SpinnerValue("CBHE(5-12 Years)-6", "30306"),
            new SpinnerValue("CBHE(5-12 Years)-7", "30307"),
            new SpinnerValue("CBHE(5-12 Years)-8", "30308"),
            new SpinnerValue("CBHE(5-12 Years)-9", "30309"),
            new SpinnerValue("CBHE(5-12 Years)-10", "30310"),
    };
    /**
     * Same scheme with category 304: group 10 is 304 × 100 + 10 = 30410.
     */
    public SpinnerValue[] groupCBHE_13_19 =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue("CBHE(13-19 Years)-1", "30401"),
            new SpinnerValue("CBHE(13-19 Years)-2", "30402"),
            new SpinnerValue("CBHE(13-19 Years)-3", "30403"),
            new SpinnerValue("CBHE(13-19 Years)-4", "30404"),
            new SpinnerValue("CBHE(13-19 Years)-5", "30405"),
            new SpinnerValue("CBHE(13-19 Years)-6", "30406"),
            new SpinnerValue("CBHE(13-19 Years)-7", "30407"),
            new SpinnerValue("CBHE(13-19 Years)-8", "30408"),
            new SpinnerValue("CBHE(13-19 Years)-9", "30409"),
            new SpinnerValue("CBHE(13-19 Years)-10", "30410")
    };
    /**
     * Repeats the entries of groupCBHE_5_12 and groupCBHE_13_19 under one not_selected heading
     * with the same codes, so 30301 to 30310 and 30401 to 30410 both appear here; nothing links
     * the arrays, so an edit to either source list must be repeated here.
     */
    public SpinnerValue[] groupCBHEParental =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue("CBHE(5-12 Years)-1", "30301"),
            new SpinnerValue("CBHE(5-12 Years)-2", "30302"),
            new SpinnerValue("CBHE(5-12 Years)-3", "30303"),
            new SpinnerValue("CBHE(5-12 Years)-4", "30304"),
            new SpinnerValue("CBHE(5-12 Years)-5", "30305"),
            new SpinnerValue("CBHE(5-12 Years)-6", "30306"),
            new SpinnerValue("CBHE(5-12 Years)-7", "30307"),
            new SpinnerValue("CBHE(5-12 Years)-8", "30308"),
            new SpinnerValue("CBHE(5-12 Years)-9", "30309"),
            new SpinnerValue("CBHE(5-12 Years)-10", "30310"),
            new SpinnerValue("CBHE(13-19 Years)-1", "30401"),
            new SpinnerValue("CBHE(13-19 Years)-2", "30402"),
            new SpinnerValue("CBHE(13-19 Years)-3", "30403"),
            new SpinnerValue("CBHE(13-19 Years)-4", "30404"),
            new SpinnerValue("CBHE(13-19 Years)-5", "30405"),
            new SpinnerValue("CBHE(13-19 Years)-6", "30406"),
            new SpinnerValue("CBHE(13-19 Years)-7", "30407"),
            new SpinnerValue("CBHE(13-19 Years)-8", "30408"),
            new SpinnerValue("CBHE(13-19 Years)-9", "30409"),
            new SpinnerValue("CBHE(13-19 Years)-10", "30410"),};
    /**
     * Category 305 groups: ARSH (Boy)-1 to -10 coded 30501 to 30510.
     */
    public SpinnerValue[] groupARSHBoy =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue("ARSH (Boy)-1", "30501"),
            new SpinnerValue("ARSH (Boy)-2", "30502"),
            new SpinnerValue("ARSH (Boy)-3", "30503"),
            new SpinnerValue("ARSH (Boy)-4", "30504"),
            new SpinnerValue("ARSH (Boy)-5", "30505"),
            new SpinnerValue("ARSH (Boy)-6", "30506"),
            new SpinnerValue("ARSH (Boy)-7", "30507"),
            new SpinnerValue("ARSH (Boy)-8", "30508"),
            new SpinnerValue("ARSH (Boy)-9", "30509"),
            new SpinnerValue("ARSH (Boy)-10", "30510"),
    };
    /**
     * Category 306 groups, 30601 to 30610; the boy and girl lists differ in their labels and in
     * the category prefix of the code.
     */
    public SpinnerValue[] groupARSHGirl =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue("ARSH (Girl)-1", "30601"),
            new SpinnerValue("ARSH (Girl)-2", "30602"),
            new SpinnerValue("ARSH (Girl)-3", "30603"),
            new SpinnerValue("ARSH (Girl)-4", "30604"),
            new SpinnerValue("ARSH (Girl)-5", "30605"),
            new SpinnerValue("ARSH (Girl)-6", "30606"),
            new SpinnerValue("ARSH (Girl)-7", "30607"),
            new SpinnerValue("ARSH (Girl)-8", "30608"),
            new SpinnerValue("ARSH (Girl)-9", "30609"),
            new SpinnerValue("ARSH (Girl)-10", "30610"),
    };
    /**
     * not_selected "0" and three reasons coded "1" to "3"; igaDropOutReason and benDropOutReason
     * reuse reasons 2 and 3 under different codes.
     */
    public SpinnerValue[] groupDropOutReason =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.dropout_reason_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.dropout_reason_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.dropout_reason_3), "3"),
    };
    /**
     * Renumbers two of the reasons from groupDropOutReason: dropout_reason_2 is "1" here but "2"
     * there, and dropout_reason_3 is "2" here but "3" there.
     */
    public SpinnerValue[] igaDropOutReason =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.dropout_reason_2), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.dropout_reason_3), "2"),
    };
    /**
     * Literal English labels for codes "1" to "3" after the resource-backed not_selected "0".
     */
    public SpinnerValue[] igaJob =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue("Govt Job", "1"),
            new SpinnerValue("Private Job", "2"),
            new SpinnerValue("Others", "3"),
    };
    /**
     * select "0", eight grade labels "1" to "8" whose reg_class suffixes (86 to 92, then 105) do
     * not follow the codes, and not_applicable "99" at index 9.
     */
    public SpinnerValue[] igaGrade =
            {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_86), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_87), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_88), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_89), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_90), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_91), "6"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_92), "7"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_105), "8"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "99"),
    };

    /**
     * select "0" and two literal options "1" and "2".
     */
    public SpinnerValue[] igaTrade =
            {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue("Trailering", "1"),
            new SpinnerValue("Others", "2"),
    };
    /**
     * select "0" and three literal goals "1" to "3".
     */
    public SpinnerValue[] igaGoal =
            {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue("Job", "1"),
            new SpinnerValue("Business", "2"),
            new SpinnerValue("Others", "3")
    };
    /**
     * not_selected "0" and nine subjects "1" to "9" where the code equals the resource suffix.
     */
    public SpinnerValue[] subjectPregnantWomen =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.pregnant_women_rc_session_subject_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.pregnant_women_rc_session_subject_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.pregnant_women_rc_session_subject_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.pregnant_women_rc_session_subject_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.pregnant_women_rc_session_subject_5), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.pregnant_women_rc_session_subject_6), "6"),
            new SpinnerValue(DroidTool.getStr(R.string.pregnant_women_rc_session_subject_7), "7"),
            new SpinnerValue(DroidTool.getStr(R.string.pregnant_women_rc_session_subject_8), "8"),
            new SpinnerValue(DroidTool.getStr(R.string.pregnant_women_rc_session_subject_9), "9"),
    };

    /**
     * Identical labels and codes to subjectPregnantWomen, held as a separate array.
     */
    public SpinnerValue[] subjectHusbandInLaws =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.pregnant_women_rc_session_subject_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.pregnant_women_rc_session_subject_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.pregnant_women_rc_session_subject_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.pregnant_women_rc_session_subject_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.pregnant_women_rc_session_subject_5), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.pregnant_women_rc_session_subject_6), "6"),
            new SpinnerValue(DroidTool.getStr(R.string.pregnant_women_rc_session_subject_7), "7"),
            new SpinnerValue(DroidTool.getStr(R.string.pregnant_women_rc_session_subject_8), "8"),
            new SpinnerValue(DroidTool.getStr(R.string.pregnant_women_rc_session_subject_9), "9"),
    };

    /**
     * not_selected "0" and four subjects "1" to "4", code equal to the courtyard_subject_CBHE
     * suffix.
     */
    public SpinnerValue[] subjectCBHE = {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_subject_CBHE_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_subject_CBHE_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_subject_CBHE_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_subject_CBHE_4), "4"),
    };

    /**
     * not_selected "0" and eight subjects "1" to "8", code equal to the courtyard_subject_ARSH
     * suffix.
     */
    public SpinnerValue[] subjectARSH =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_subject_ARSH_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_subject_ARSH_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_subject_ARSH_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_subject_ARSH_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_subject_ARSH_5), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_subject_ARSH_6), "6"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_subject_ARSH_7), "7"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_subject_ARSH_8), "8"),
    };

    /**
     * not_selected "0" plus three participant types "1" to "3".
     */
    public SpinnerValue[] participantType =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.session_participant_type_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.session_participant_type_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.session_participant_type_3), "3"),
    };

    /**
     * A list containing only the not_selected "0" entry, so it offers no choice beyond that
     * heading.
     */
    public SpinnerValue[] emptySpinner =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
    };

    /**
     * Three relations coded "1" to "3"; relationFemale uses the same codes for different labels,
     * so a code is meaningful only together with which of the two arrays it came from.
     */
    public SpinnerValue[] relationMale =
            {
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_6), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.relation_grandFather), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_9), "3"),
    };

    /**
     * Counterpart of relationMale with codes "1" to "3"; relation_grandMother sits at "2" as
     * relation_grandFather does there.
     */
    public SpinnerValue[] relationFemale =
            {
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_7), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.relation_grandMother), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_10), "3"),
    };
    /**
     * Single no_data entry at "0".
     */
    public SpinnerValue[] noDataSpinner =
            {
            new SpinnerValue(DroidTool.getStr(R.string.no_data), "0"),
    };

    /**
     * Single ref_hospital_0 entry at "0", the same content as referralInstituteNGO.
     */
    public SpinnerValue[] noReferSpinner =
            {
            new SpinnerValue(DroidTool.getStr(R.string.ref_hospital_0), "0"),
    };

    /**
     * male "1" and female "2" with no heading entry, the same codes maleFemaleBothSelect uses.
     */
    public SpinnerValue[] sex =
            {
            new SpinnerValue(DroidTool.getStr(R.string.male), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.female), "2"),
    };

    /**
     * courtyard_relation_1 to _6 take "1" to "6" and two gmp_relation labels follow as "7" and
     * "8"; gmpRelation numbers the courtyard labels differently after "4".
     */
    public SpinnerValue[] relation =
            {
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_5), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_6), "6"),
            new SpinnerValue(DroidTool.getStr(R.string.gmp_relation_5), "7"),
            new SpinnerValue(DroidTool.getStr(R.string.gmp_relation_6), "8"),
    };

    /**
     * Codes "1" to "4" match relation, but from "5" they diverge: courtyard_relation_7 to _12 take
     * "5" to "10" and chl_refer_reason8 takes "11", so code "5" here is not the same label as code
     * "5" in relation.
     */
    public SpinnerValue[] gmpRelation =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_7), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_8), "6"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_9), "7"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_10), "8"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_11), "9"),
            new SpinnerValue(DroidTool.getStr(R.string.courtyard_relation_12), "10"),
            new SpinnerValue(DroidTool.getStr(R.string.chl_refer_reason8), "11"),
    };

    /**
     * Ten gmp_term labels coded "1" to "10" with no heading entry; index is code minus one.
     */
    public SpinnerValue[] present =
            {
            new SpinnerValue(DroidTool.getStr(R.string.gmp_term_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.gmp_term_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.gmp_term_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.gmp_term_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.gmp_term_5), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.gmp_term_6), "6"),
            new SpinnerValue(DroidTool.getStr(R.string.gmp_term_7), "7"),
            new SpinnerValue(DroidTool.getStr(R.string.gmp_term_8), "8"),
            new SpinnerValue(DroidTool.getStr(R.string.gmp_term_9), "9"),
            new SpinnerValue(DroidTool.getStr(R.string.gmp_term_10), "10"),
    };

    /**
     * Literal labels where each label begins with its own code and an equals sign, e.g. the label
     * starting "2=" has code "2"; there is no heading entry.
     */
    public SpinnerValue[] ipMonitoringCheckListDemo =
            {
            new SpinnerValue("1=CNRS", "1"),
            new SpinnerValue("2=FIVDB", "2"),
            new SpinnerValue("3=RDRS", "3"),
    };

    /**
     * Two literal Bengali labels that, like ipMonitoringCheckListDemo, start with their code and
     * an equals sign, coded "1" and "2".
     */
    public SpinnerValue[] benTypeMonitoringCheckListDemo =
            {
            new SpinnerValue("1= মহিলা (১৫-৪৫ বছর) ", "1"),
            new SpinnerValue("2= কিশোরী (১৫-১৯ বছর)", "2"),
    };

    /**
     * not_selected "0" and three visit times "1" to "3".
     */
    public SpinnerValue[] homeVisitTime =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.home_visit_time_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.home_visit_time_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.home_visit_time_3), "3"),
    };
    /**
     * Codes run downward, "3", "2", "1", so index 0 holds code "3" (settings_city) and index 2
     * holds code "1" (settings_upazila); converting between position and code needs a search, not
     * arithmetic.
     */
    public SpinnerValue[] geoType =
            {
                    new SpinnerValue(DroidTool.getStr(R.string.settings_city), "3"),
                    new SpinnerValue(DroidTool.getStr(R.string.settings_pourosava), "2"),
                    new SpinnerValue(DroidTool.getStr(R.string.settings_upazila), "1"),
            };
    /**
     * select "0", boy "1", girl "2"; the blank line inside the initializer has no effect on the
     * entries.
     */
    public SpinnerValue[] boyGirl =
            {

            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.boy), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.girl), "2"),
    };

    /**
     * not_selected "0", one institution label at "1", ref_Institute_govt_3 at "2" and others at
     * "3"; ref_Institute_govt_3 is "3" in refInstituteGOB but "2" here, as in
     * referralInstitutePublic.
     */
    public SpinnerValue[] ad_Referral_Institution =
            {
                    new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
                    new SpinnerValue(DroidTool.getStr(R.string.nari_moitri), "1"),
                    new SpinnerValue(DroidTool.getStr(R.string.ref_Institute_govt_3), "2"),
                    new SpinnerValue(DroidTool.getStr(R.string.others), "3"),
            };
    /**
     * not_selected "0" and a single literal option at "1".
     */
    public SpinnerValue[] ad_Iga_Institution =
            {
                    new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
                    new SpinnerValue("CPD", "1"),

            };
    /**
     * not_selected "0" and twelve messages "1" to "12", code equal to the resource suffix.
     */
    public SpinnerValue[] ad_Counselling_Message =
            {
                    new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
                    new SpinnerValue(DroidTool.getStr(R.string.ad_counselling_message_1), "1"),
                    new SpinnerValue(DroidTool.getStr(R.string.ad_counselling_message_2), "2"),
                    new SpinnerValue(DroidTool.getStr(R.string.ad_counselling_message_3), "3"),
                    new SpinnerValue(DroidTool.getStr(R.string.ad_counselling_message_4), "4"),
                    new SpinnerValue(DroidTool.getStr(R.string.ad_counselling_message_5), "5"),
                    new SpinnerValue(DroidTool.getStr(R.string.ad_counselling_message_6), "6"),
                    new SpinnerValue(DroidTool.getStr(R.string.ad_counselling_message_7), "7"),
                    new SpinnerValue(DroidTool.getStr(R.string.ad_counselling_message_8), "8"),
                    new SpinnerValue(DroidTool.getStr(R.string.ad_counselling_message_9), "9"),
                    new SpinnerValue(DroidTool.getStr(R.string.ad_counselling_message_10), "10"),
                    new SpinnerValue(DroidTool.getStr(R.string.ad_counselling_message_11), "11"),
                    new SpinnerValue(DroidTool.getStr(R.string.ad_counselling_message_12), "12"),
            };
    /**
     * beneficiary "1", guardian "2" and both "3", with no heading entry.
     */
    public SpinnerValue[] ad_Counselling_Presence =
            {
                    new SpinnerValue(DroidTool.getStr(R.string.beneficiary), "1"),
                    new SpinnerValue(DroidTool.getStr(R.string.guardian), "2"),
                    new SpinnerValue(DroidTool.getStr(R.string.both), "3")
            };
    /**
     * select "0", married "1", unmarried "2"; benMaritalStatus swaps these two codes, so a value
     * saved from one array must not be read with the other.
     */
    public SpinnerValue[] maritalStatus =
            {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.married), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.unmarried), "2")
    };

    /**
     * gender with an extra others "3"; codes "0" to "2" match gender.
     */
    public SpinnerValue[] benGender =
            {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.new_gender1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.new_gender2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.others), "3"),
    };
    /**
     * Five statuses "1" to "5" after select "0", with unmarried "1" and married "2", the reverse
     * of maritalStatus.
     */
    public SpinnerValue[] benMaritalStatus =
            {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.unmarried), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.married), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.widow), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.separated), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.divorced), "5"),
    };
    /**
     * select "0" and two literal type labels coded "1" and "2".
     */
    public SpinnerValue[] beneficiaryType =
            {
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue("FSW", "1"),
            new SpinnerValue("PWID", "2")
    };

    /**
     * Same entries and codes as igaDropOutReason, held as a separate array.
     */
    public SpinnerValue[] benDropOutReason =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.dropout_reason_2), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.dropout_reason_3), "2"),
    };
    /**
     * not_selected "0" and three birth-place labels "1" to "3", all resource-backed unlike
     * birthPlace.
     */
    public SpinnerValue[] childBirthPlace =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.child_info_birth_place_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.child_info_birth_place_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.child_info_birth_place_3), "3"),
    };

    /**
     * No code "4": follow_up_type_5 takes code "5" at index 4, so the code follows the resource
     * suffix and position stops matching code after index 3.
     */
    public SpinnerValue[] kmc_followup_type =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.follow_up_type_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.follow_up_type_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.follow_up_type_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.follow_up_type_5), "5"),
    };
    /**
     * not_selected "0" and three child statuses "1" to "3".
     */
    public SpinnerValue[] kmc_child_status =
            {
            new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.follow_up_child_status_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.follow_up_child_status_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.follow_up_child_status_3), "3"),
    };

    /**
     * not_selected "0", child "1", mother "2".
     */
    public SpinnerValue[] benTypeSpinner =
            {
                    new SpinnerValue(DroidTool.getStr(R.string.not_selected), "0"),
                    new SpinnerValue(DroidTool.getStr(R.string.child), "1"),
                    new SpinnerValue(DroidTool.getStr(R.string.mother), "2"),
            };

}

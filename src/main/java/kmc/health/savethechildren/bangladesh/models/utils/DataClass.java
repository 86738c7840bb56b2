/*
 * Builds fixed option sets as pairs of a code string and a display text. Most sets are
 * SpinnerValue arrays held as public instance fields, filled when a DataClass is constructed, with
 * text taken from string resources through DroidTool.getStr. The other sets are lists of
 * CheckBoxDoubleValue. The three getter methods build those lists fresh on each call. Nothing is
 * shared between instances or calls, and no call order is needed beyond creating the object before
 * reading its fields. In almost every spinner array the stored code differs from the element's
 * position, so a selection has to be turned into a code through the element itself.
 */
package kmc.health.savethechildren.bangladesh.models.utils;

import base.library.droidTool.DroidTool;
import base.library.droidTool.model.CheckBoxDoubleValue;
import base.library.droidTool.model.SpinnerValue;

import java.util.ArrayList;

import kmc.health.savethechildren.bangladesh.R;

/**
 * There is no explicit constructor, so the default one runs every field initializer in declaration
 * order. Creating one instance therefore makes one DroidTool.getStr call per spinner entry, and
 * those texts stay fixed for that instance. The fields are public and not final, so callers read
 * them straight off the instance.
 */
public class DataClass {

    /**
     * Codes are neither ascending nor equal to the index: position 1 carries code "4", position 2
     * carries "25", and position 21 carries "1". A chosen spinner position therefore maps to its
     * code only through the element at that position. Position 0 is the select prompt with code
     * "0". The two closing entries use "99" and "114"; the personality and activity arrays below
     * reuse both codes for the same two resources.
     */
    public SpinnerValue[] spArr_registration_profession = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_25), "25"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_59), "59"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_60), "60"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_6), "6"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_11), "11"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_26), "26"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_61), "61"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_15), "15"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_58), "58"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_27), "27"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_8), "8"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_101), "101"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_111), "111"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_107), "107"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_104), "104"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_53), "53"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_22), "22"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_13), "13"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_31), "31"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_7), "7"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_17), "17"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_54), "54"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_18), "18"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_52), "52"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_51), "51"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_56), "56"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_62), "62"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_14), "14"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_9), "9"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_prof_24), "24"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "99"),
            new SpinnerValue(DroidTool.getStr(R.string.others), "114")
    };

    /**
     * Mixes small codes with codes in the 500s, in no numeric order. For example, index 5 holds
     * "505" and index 6 holds "13". The layout matches the profession array: the select prompt is
     * "0" at the head, and not_applicable "99" and others "114" sit at the tail.
     */
    public SpinnerValue[] spArr_sponsorship_personality = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_personality_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_personality_7), "7"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_personality_10), "10"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_personality_14), "14"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_personality_505), "505"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_personality_13), "13"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_personality_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_personality_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_personality_17), "17"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_personality_24), "24"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_personality_504), "504"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_personality_520), "520"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_personality_19), "19"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_personality_6), "6"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_personality_11), "11"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_personality_510), "510"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_personality_9), "9"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_personality_521), "521"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "99"),
            new SpinnerValue(DroidTool.getStr(R.string.others), "114")
    };

    /**
     * Codes run mostly in the 100s, with two in the 500s (index 6 is "533" and index 12 is "525"),
     * all unordered. The "0" prompt comes first, and the shared "99" and "114" close the list, so
     * code 114 here sits next to activity codes such as 111 and 115 without being one of them.
     */
    public SpinnerValue[] spArr_sponsorship_activity = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_127), "127"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_151), "151"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_111), "111"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_189), "189"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_182), "182"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_533), "533"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_120), "120"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_128), "128"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_110), "110"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_121), "121"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_145), "145"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_525), "525"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_108), "108"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_125), "125"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_115), "115"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_140), "140"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_118), "118"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_190), "190"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_137), "137"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_131), "131"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_activity_109), "109"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "99"),
            new SpinnerValue(DroidTool.getStr(R.string.others), "114")
    };

    /**
     * Has only three real choices, listed in descending code order (28, 27, 26), between the "0"
     * prompt and not_applicable "99". Index 1 therefore yields "28", not "1".
     */
    public SpinnerValue[] spArr_sponsorship_attendance = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_attendance_28), "28"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_attendance_27), "27"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_attendance_26), "26"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "99")
    };

    /**
     * Unordered subject codes between 31 and 73 follow the "0" prompt, and not_applicable "99"
     * ends the list. There is no others entry, so every stored value is either one of the listed
     * codes, 0 or 99.
     */
    public SpinnerValue[] spArr_sponsorship_favorite_subject = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_subject_73), "73"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_subject_41), "41"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_subject_31), "31"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_subject_50), "50"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_subject_34), "34"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_subject_40), "40"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_subject_33), "33"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_subject_42), "42"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_subject_43), "43"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_subject_71), "71"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_subject_35), "35"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_subject_36), "36"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "99")
    };

    /**
     * Opens with codes 94 and 93, then 81 through 92 in ascending order, then 105, then
     * not_applicable "99". Index 3 is the first of the ascending run and yields "81". The shared
     * 99 lies numerically inside the span of grade codes without belonging to that run.
     */
    public SpinnerValue[] spArr_sponsorship_school_grade = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_94), "94"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_93), "93"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_81), "81"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_82), "82"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_83), "83"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_84), "84"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_85), "85"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_86), "86"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_87), "87"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_88), "88"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_89), "89"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_90), "90"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_91), "91"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_92), "92"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_class_105), "105"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "99")
    };

    /**
     * Holds thirty-three ambition codes in the 200s, unordered, between the "0" prompt and
     * not_applicable "99". There is no others entry. Unlike most arrays above, the entries are
     * written without a space after the comma, which has no effect on the values.
     */
    public SpinnerValue[] spArr_sponsorship_ambition = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select),"0"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_238),"238"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_202),"202"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_246),"246"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_232),"232"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_248),"248"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_249),"249"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_233),"233"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_205),"205"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_251),"251"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_206),"206"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_208),"208"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_209),"209"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_231),"231"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_210),"210"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_252),"252"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_211),"211"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_212),"212"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_213),"213"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_229),"229"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_255),"255"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_215),"215"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_216),"216"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_217),"217"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_239),"239"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_218),"218"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_219),"219"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_220),"220"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_256),"256"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_223),"223"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_257),"257"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_224),"224"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_225),"225"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_ambition_258),"258"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable),"99")
    };

    /**
     * Game codes in the 800s are partly ascending, with gaps: 825, 830, 805, 807 and others never
     * appear. Codes 833 and 834 are interleaved near the top. As a result, index 3 yields "833"
     * while index 4 yields "818".
     */
    public SpinnerValue[] spArr_sponsorship_favorite_game = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select),"0"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_815),"815"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_817),"817"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_833),"833"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_818),"818"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_834),"834"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_819),"819"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_820),"820"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_821),"821"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_822),"822"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_823),"823"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_824),"824"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_826),"826"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_827),"827"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_828),"828"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_829),"829"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_831),"831"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_801),"801"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_802),"802"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_803),"803"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_804),"804"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_806),"806"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_809),"809"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_832),"832"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_813),"813"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_game_814),"814"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable),"99")
    };

    /**
     * The trailing comma and blank line before the closing brace add no element in Java, so the
     * array has exactly three entries: the prompt "0", then "1" and "2", each equal to its index.
     */
    public SpinnerValue[] spArr_gender = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.male), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.female), "2"),

    };

    /**
     * Position and code line up only up to index 2. reg_income_3 at index 3 stores "4" and
     * reg_income_4 at index 4 stores "5", so no entry produces "3". The resource suffix cannot be
     * used to infer the code.
     */
    public SpinnerValue[] spArr_monthly_income = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_income_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_income_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_income_3), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_income_4), "5"),
    };

    /**
     * Code "1" goes to the other resource and code "2" to the khas resource, in that order. A
     * stored 1 therefore reads back as the other text.
     */
    public SpinnerValue[] spArr_homeland = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.other), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.khas), "2"),
    };

    /**
     * Three entries whose codes equal their indices: the "0" prompt, stable "1" and unstable "2".
     * The trailing comma adds nothing.
     */
    public SpinnerValue[] spArr_residency = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.stable), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.unstable), "2"),
    };

    /**
     * The first codes match resource suffixes, but 101 sits between 47 and 48, so ascending order
     * breaks at index 5. Nothing here maps to 2, and there is no not_applicable entry.
     */
    public SpinnerValue[] spArr_house_condition = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_house_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_house_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_house_46), "46"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_house_47), "47"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_house_101), "101"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_house_48), "48"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_house_49), "49"),
    };

    /**
     * Codes in the 900s with gaps (905, 907 and 910 to 919, among others, are absent). There is no
     * not_applicable or others entry, so the only non-900 value is the "0" prompt.
     */
    public SpinnerValue[] spArr_sponsor_eligibility_status = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_sponsor_status_901), "901"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_sponsor_status_902), "902"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_sponsor_status_903), "903"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_sponsor_status_904), "904"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_sponsor_status_906), "906"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_sponsor_status_908), "908"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_sponsor_status_909), "909"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_sponsor_status_920), "920"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_sponsor_status_922), "922")
    };

    /**
     * Codes 1 through 16 equal their indices. The others resource closes the list with "17", so
     * here others is 17, not the 114 used by the profession, personality and activity arrays.
     */
    public SpinnerValue[] spArr_registration_relationship = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_5), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_6), "6"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_7), "7"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_8), "8"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_9), "9"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_10), "10"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_11), "11"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_12), "12"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_13), "13"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_14), "14"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_15), "15"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_relation_16), "16"),
            new SpinnerValue(DroidTool.getStr(R.string.others), "17")
    };

    /**
     * Same codes and resources as spArr_sponsor_yes_no_null, but built as its own array with its
     * own SpinnerValue objects. Changes to one do not affect the other.
     */
    public SpinnerValue[] spArr_yes_no_null = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.yes), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.no), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "99"),
    };

    /**
     * Extends the yes/no/not-applicable pattern with never_gone as code "3", placed before
     * not_applicable "99". Index 3 yields "3" and index 4 yields "99".
     */
    public SpinnerValue[] spArr_yes_no_never_null = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.yes), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.no), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.never_gone), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "99"),
    };

    /**
     * Identical in content to spArr_yes_no_null: the "0" prompt, yes "1", no "2" and
     * not_applicable "99". It is a separate field, so the two can be changed independently.
     */
    public SpinnerValue[] spArr_sponsor_yes_no_null = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.yes), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.no), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "99"),
    };

    /**
     * Same code layout as the yes/no/not-applicable arrays: married "1", unmarried "2" and
     * not_applicable "99" after the "0" prompt.
     */
    public SpinnerValue[] spArr_marital_status = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.married), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.unmarried), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "99"),
    };

    /**
     * Three entries with codes equal to indices and no not_applicable option, so a stored value is
     * 0, 1 or 2.
     */
    public SpinnerValue[] spArr_yes_no = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.yes), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.no), "2"),
    };

    /**
     * Has no select prompt, so index 0 is already a real choice with code "1". Each code equals
     * its index plus one, and others here is "3".
     */
    public SpinnerValue[] spArr_language = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.bengali), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.urdu), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.others), "3"),
    };

    /**
     * Has no select prompt and only two entries: eligible "1" at index 0 and not_eligible "2" at
     * index 1. A spinner built from it always starts on a real answer, never on "0".
     */
    public SpinnerValue[] spArr_eligible = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.eligible), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.not_eligible), "2"),
    };

    /**
     * Education codes 1 through 6 equal their indices, after the "0" prompt, with not_applicable
     * "99" last. Index 7 yields "99".
     */
    public SpinnerValue[] spArr_registration_education = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_education_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_education_2), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_education_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_education_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_education_5), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_education_6), "6"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "99")
    };

    /**
     * Small codes 1, 3, 4 and 5 are mixed with codes in the 300s. Index 2 carries "321" where "2"
     * might be expected from position, and no entry stores "2".
     */
    public SpinnerValue[] spArr_registration_school_type = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_school_1), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_school_321), "321"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_school_3), "3"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_school_4), "4"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_school_5), "5"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_school_328), "328"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_school_343), "343"),
            new SpinnerValue(DroidTool.getStr(R.string.reg_school_324), "324"),
            new SpinnerValue(DroidTool.getStr(R.string.not_applicable), "99")
    };

    /**
     * Codes equal indices, after the "0" prompt. The both entry is "3", a value separate from
     * codes 1 and 2 rather than a combination of them.
     */
    public SpinnerValue[] spArr_registration_service_provider_org = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.select), "0"),
            new SpinnerValue(DroidTool.getStr(R.string.mss), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.other_organization), "2"),
            new SpinnerValue(DroidTool.getStr(R.string.both), "3")
    };

    /**
     * Has no select prompt, so position 0 stores code "1". Others is "2" here, another case where
     * the others code depends on the array.
     */
    public SpinnerValue[] spArr_refer_Institution = new SpinnerValue[]{
            new SpinnerValue(DroidTool.getStr(R.string.nari_moitri), "1"),
            new SpinnerValue(DroidTool.getStr(R.string.others), "2")
    };

    /**
     * Returns a new list on every call, with new CheckBoxDoubleValue objects whose boolean flag is
     * false. A caller can change the entries without affecting later calls. The code string is the
     * first argument and the display text the second.
     */
    public ArrayList<CheckBoxDoubleValue> getRegistrationCommoditiesCheckboxList() {
        ArrayList<CheckBoxDoubleValue> modelList = new ArrayList<>();
        // Codes "1" to "20" match the reg_commodities resource suffixes, and each text is read
        // through DroidTool.getStr when the method runs, not when the object is built.
        modelList.add(new CheckBoxDoubleValue("1", DroidTool.getStr(R.string.reg_commodities_1), false));
        modelList.add(new CheckBoxDoubleValue("2", DroidTool.getStr(R.string.reg_commodities_2), false));
        modelList.add(new CheckBoxDoubleValue("3", DroidTool.getStr(R.string.reg_commodities_3), false));
        modelList.add(new CheckBoxDoubleValue("4", DroidTool.getStr(R.string.reg_commodities_4), false));
        modelList.add(new CheckBoxDoubleValue("5", DroidTool.getStr(R.string.reg_commodities_5), false));
        modelList.add(new CheckBoxDoubleValue("6", DroidTool.getStr(R.string.reg_commodities_6), false));
        modelList.add(new CheckBoxDoubleValue("7", DroidTool.getStr(R.string.reg_commodities_7), false));
        modelList.add(new CheckBoxDoubleValue("8", DroidTool.getStr(R.string.reg_commodities_8), false));
        modelList.add(new CheckBoxDoubleValue("9", DroidTool.getStr(R.string.reg_commodities_9), false));
        modelList.add(new CheckBoxDoubleValue("10", DroidTool.getStr(R.string.reg_commodities_10), false));
        modelList.add(new CheckBoxDoubleValue("11", DroidTool.getStr(R.string.reg_commodities_11), false));
        modelList.add(new CheckBoxDoubleValue("12", DroidTool.getStr(R.string.reg_commodities_12), false));
        modelList.add(new CheckBoxDoubleValue("13", DroidTool.getStr(R.string.reg_commodities_13), false));
        modelList.add(new CheckBoxDoubleValue("14", DroidTool.getStr(R.string.reg_commodities_14), false));
        modelList.add(new CheckBoxDoubleValue("15", DroidTool.getStr(R.string.reg_commodities_15), false));
        modelList.add(new CheckBoxDoubleValue("16", DroidTool.getStr(R.string.reg_commodities_16), false));
        modelList.add(new CheckBoxDoubleValue("17", DroidTool.getStr(R.string.reg_commodities_17), false));
        modelList.add(new CheckBoxDoubleValue("18", DroidTool.getStr(R.string.reg_commodities_18), false));
        modelList.add(new CheckBoxDoubleValue("19", DroidTool.getStr(R.string.reg_commodities_19), false));
        modelList.add(new CheckBoxDoubleValue("20", DroidTool.getStr(R.string.reg_commodities_20), false));
        // The final entry takes code "21" but uses the shared others resource, so its text matches
        // the others entry in the spinner arrays while its code is specific to this list.
        modelList.add(new CheckBoxDoubleValue("21", DroidTool.getStr(R.string.others), false));
        // Returns 21 entries in insertion order, which is the order a caller iterating the list
        // will see.
        return modelList;
    }

    /**
     * Also builds a fresh list per call. Unlike the other builders, every text is a literal string
     * in the code, not a resource lookup, so these texts do not change with the app's string
     * resources.
     */
    public ArrayList<CheckBoxDoubleValue> getRegistrationServiceCheckboxList() {
        ArrayList<CheckBoxDoubleValue> modelList = new ArrayList<>();
        // Codes form blocks by leading digit: 101 to 113, 201 to 207, 301 to 307, 401 to 408, 501
        // to 507, 601, 701 to 705, 801 to 802 and 901 to 903. Within each block, entries are added
        // in ascending order.
        modelList.add(new CheckBoxDoubleValue("101", "Pregnant Women (PW) Session", false));
        modelList.add(new CheckBoxDoubleValue("102", "In-laws Session", false));
        modelList.add(new CheckBoxDoubleValue("103", "Pregnant Women (PW) Home Visit/Counseling", false));
        modelList.add(new CheckBoxDoubleValue("104", "Newborn (NB) Home Visit/Counseling", false));
        modelList.add(new CheckBoxDoubleValue("105", "Nutrition Sachets for 6-59 months children", false));
        modelList.add(new CheckBoxDoubleValue("106", "Children under 5 home visit/Counseling", false));
        modelList.add(new CheckBoxDoubleValue("107", "Pregnant Women (PW) referral", false));
        modelList.add(new CheckBoxDoubleValue("108", "Newborn (NB) referral", false));
        modelList.add(new CheckBoxDoubleValue("109", "Children under 5 referral", false));
        modelList.add(new CheckBoxDoubleValue("110", "Iron-Folic Acid tablet supplementation to pregnant women", false));
        modelList.add(new CheckBoxDoubleValue("111", "Home visit to recently delivered (Postnatal/lactating) women", false));
        modelList.add(new CheckBoxDoubleValue("112", "Iron-Folic Acid tablet supplementation to recently delivered (Postnatal/lactating) women", false));
        modelList.add(new CheckBoxDoubleValue("113", "Recently delivered (Postnatal/lactating) women referral", false));
        // A new leading digit starts here: codes jump from 113 to 201. Code 201 is therefore the
        // first entry of the second block, not a continuation of the first.
        modelList.add(new CheckBoxDoubleValue("201", "Early Stimulation Parenting (ESP) Session", false));
        modelList.add(new CheckBoxDoubleValue("202", "ESP Home visit", false));
        modelList.add(new CheckBoxDoubleValue("203", "Play and Learning Package Borrowing", false));
        modelList.add(new CheckBoxDoubleValue("204", "3-4 Years ChildInfo Intervention Session", false));
        modelList.add(new CheckBoxDoubleValue("205", "Early Literacy and Math (ELM) Parenting", false));
        modelList.add(new CheckBoxDoubleValue("206", "Early Stimulation and GMP Campaign", false));
        modelList.add(new CheckBoxDoubleValue("207", "Quarterly Fathers Gathering", false));
        modelList.add(new CheckBoxDoubleValue("301", "Literacy Numeracy (LN) Session", false));
        modelList.add(new CheckBoxDoubleValue("302", "Reading for Children (RfC) Story Telling", false));
        modelList.add(new CheckBoxDoubleValue("303", "Reading for Children (RfC) Book Borrowing", false));
        modelList.add(new CheckBoxDoubleValue("304", "Story Telling Session Demonstration for LN Parents", false));
        modelList.add(new CheckBoxDoubleValue("305", "Story Telling Session Demonstration for RfC Parents", false));
        modelList.add(new CheckBoxDoubleValue("306", "Book collection campaign", false));
        modelList.add(new CheckBoxDoubleValue("307", "On-time admission support", false));
        modelList.add(new CheckBoxDoubleValue("401", "Community Based Health Education (CBHE) Children Session", false));
        modelList.add(new CheckBoxDoubleValue("402", "Community Based Health Education (CBHE) Parenting Session", false));
        modelList.add(new CheckBoxDoubleValue("403", "CBHE Children Home Visit (Delivery Health, Wash message)", false));
        modelList.add(new CheckBoxDoubleValue("404", "IEC materials/Poster Distribution (like 5/7 Habits)", false));
        modelList.add(new CheckBoxDoubleValue("405", "Deworming for Children", false));
        modelList.add(new CheckBoxDoubleValue("406", "Distribution of buckets for waste management at HH", false));
        modelList.add(new CheckBoxDoubleValue("407", "Health Boost-2 message delivery to parents", false));
        modelList.add(new CheckBoxDoubleValue("408", "Toilet construction/repair at slum", false));
        modelList.add(new CheckBoxDoubleValue("501", "AD Boys Group Session", false));
        modelList.add(new CheckBoxDoubleValue("502", "AD Girls Group Session", false));
        modelList.add(new CheckBoxDoubleValue("503", "AD parenting Session", false));
        modelList.add(new CheckBoxDoubleValue("504", "AD Home visit/counseling to Adolescents & Parents/Guardians", false));
        modelList.add(new CheckBoxDoubleValue("505", "IGA Training for Adolescent (Unmarried, Married & Mothers)", false));
        modelList.add(new CheckBoxDoubleValue("506", "AD exposure visit to Health Center", false));
        modelList.add(new CheckBoxDoubleValue("507", "AD Book borrowing/reading", false));
        // The 600 block has only one entry, so the list moves straight from 601 to 701.
        modelList.add(new CheckBoxDoubleValue("601", "National Children’s Task Force (NCTF)", false));
        modelList.add(new CheckBoxDoubleValue("701", "Community Based ChildInfo Protection Committee (CBCPC)", false));
        modelList.add(new CheckBoxDoubleValue("702", "Theater for Development (TfD)", false));
        modelList.add(new CheckBoxDoubleValue("703", "CP message during home visit", false));
        modelList.add(new CheckBoxDoubleValue("704", "Birth registration support", false));
        modelList.add(new CheckBoxDoubleValue("705", "TV message broadcast", false));
        // The 800 block has just two entries, 801 and 802. The text contains typographic
        // apostrophes, which are stored as written.
        modelList.add(new CheckBoxDoubleValue("801", "Have taken Photo of the child /collected parents’ signature", false));
        modelList.add(new CheckBoxDoubleValue("802", "ChildInfo did a drawing for foreign friend", false));
        modelList.add(new CheckBoxDoubleValue("901", "Other-Education", false));
        modelList.add(new CheckBoxDoubleValue("902", "Other-Health", false));
        // Code "903" with the text "Others" ends this list. The sponsor list below ends with the
        // same code and text, so a bare 903 cannot tell which list it came from.
        modelList.add(new CheckBoxDoubleValue("903", "Others", false));
        // Returns 52 entries. The last block, 901 to 903, holds the three Other texts.
        return modelList;
    }


    /**
     * Builds a fresh list per call with literal texts and the boolean flag false. Entries follow
     * the alphabetical order of their texts, not code order, so codes in the 8000s and 28000s are
     * interleaved.
     */
    public ArrayList<CheckBoxDoubleValue> getSponsorServiceCheckboxList() {
        ArrayList<CheckBoxDoubleValue> modelList = new ArrayList<>();
        // The first entry stores "8117" while the next stores "8114". Position in this list says
        // nothing about the relative size of the codes.
        modelList.add(new CheckBoxDoubleValue("8117", "adolescent-friendly communities", false));
        modelList.add(new CheckBoxDoubleValue("8114", "adolescent healthcare services", false));
        modelList.add(new CheckBoxDoubleValue("8111", "adolescent peer education", false));
        modelList.add(new CheckBoxDoubleValue("8112", "adolescent sessions in schools", false));
        modelList.add(new CheckBoxDoubleValue("8128", "child-friendly schools", false));
        modelList.add(new CheckBoxDoubleValue("8110", "cleanliness and hand washing", false));
        modelList.add(new CheckBoxDoubleValue("8129", "community learning materials", false));
        modelList.add(new CheckBoxDoubleValue("8122", "community teacher support", false));
        modelList.add(new CheckBoxDoubleValue("8096", "early childhood cultural events", false));
        modelList.add(new CheckBoxDoubleValue("8127", "education with parents", false));
        // Codes in the 28000s appear here for the first time. They are strings like the rest, so a
        // caller that compares them as numbers must parse them first.
        modelList.add(new CheckBoxDoubleValue("28001", "financial literacy education", false));
        modelList.add(new CheckBoxDoubleValue("8054", "aids education at school", false));
        modelList.add(new CheckBoxDoubleValue("28003", "Literacy Boost", false));
        modelList.add(new CheckBoxDoubleValue("28007", "Numeracy Boost", false));
        modelList.add(new CheckBoxDoubleValue("28002", "nutrition education", false));
        modelList.add(new CheckBoxDoubleValue("8097", "parenting sessions", false));
        modelList.add(new CheckBoxDoubleValue("8121", "promoting enrollment", false));
        modelList.add(new CheckBoxDoubleValue("8126", "pre-primary classes", false));
        modelList.add(new CheckBoxDoubleValue("8123", "reading buddies", false));
        modelList.add(new CheckBoxDoubleValue("8098", "reading for children", false));
        modelList.add(new CheckBoxDoubleValue("28010", "in-school aids support", false));
        modelList.add(new CheckBoxDoubleValue("28009", "school readiness", false));
        modelList.add(new CheckBoxDoubleValue("8101", "school welcoming ceremonies", false));
        modelList.add(new CheckBoxDoubleValue("8130", "technology in the classroom", false));
        modelList.add(new CheckBoxDoubleValue("28004", "unreached adolescent learning", false));
        modelList.add(new CheckBoxDoubleValue("8131", "unreached adolescent workshops", false));
        modelList.add(new CheckBoxDoubleValue("8104", "water and sanitation at school", false));
        // Reuses "903" and "Others" from the registration service list, so the 28 entries here
        // share one code with that list.
        modelList.add(new CheckBoxDoubleValue("903", "Others", false));


        // Returns 28 entries, with "903" always last because it is added after the alphabetical
        // run.
        return modelList;
    }


}

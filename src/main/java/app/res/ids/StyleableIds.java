/*
 * Defines a fixed table of int arrays, one per id set, plus int positions that pick single entries
 * out of some of those arrays. The static initializer fills every field once, when the class is
 * first initialized, and nothing in the class writes to them again, so all readers share one
 * snapshot. Inside each array the ids rise strictly, with a group of smaller values before a group
 * of larger ones, and every AttrSetN_indexK constant holds exactly K. The arrays and positions are
 * tied together only by that numbering. Inserting or removing an id therefore moves every later
 * entry, and every position constant that points past it.
 */
package app.res.ids;

/**
 * Attribute id sets used to read styled attributes, with the indices of
 * single attributes inside those sets.
 */
public final class StyleableIds {

    /**
     * AttrSet1 holds 29 ids and has no position constants. Like every int[] field here, it is one
     * array instance shared by all readers: final fixes the reference, not the elements, so a
     * write into any slot would be seen everywhere. Five of its ids (2130968650, 2130968657,
     * 2130969086, 2130969599, 2130969749) also make up most of the six-entry AttrSet5, but at
     * other positions. For example, 2130969086 is at position 13 here and at position 3 in
     * AttrSet5.
     */
    public static final int[] AttrSet1;
    /**
     * AttrSet2 holds the single id 16842931, so its only valid index is 0. The same id also opens
     * AttrSet43, AttrSet68 and AttrSet101.
     */
    public static final int[] AttrSet2;
    /**
     * ActionMenuItemView is a one-element set holding 16843071. That id sits at position 0 in
     * AttrSet27 and at position 3 in AttrSet130, so one id needs a different position in each set
     * that carries it.
     */
    public static final int[] ActionMenuItemView;
    /**
     * AttrSet4 is built as new int[0], so its length is zero. Any index into it throws
     * ArrayIndexOutOfBoundsException, and a for-each loop over it runs no times.
     */
    public static final int[] AttrSet4;
    public static final int[] AttrSet5;
    public static final int[] AttrSet6;
    public static final int[] AttrSet7;
    public static final int[] AttrSet8;
    public static final int[] AttrSet9;
    public static final int[] AttrSet10;
    public static final int[] AttrSet11;
    /**
     * AttrSet11_index0 through AttrSet11_index7 hold 0 to 7 and cover every slot of the
     * eight-entry AttrSet11. They are assigned in the static block rather than in their
     * declarations, so they are not compile-time constants. That means they cannot serve as switch
     * case labels, and other classes read their values at run time instead of copying them in when
     * compiled.
     */
    public static final int AttrSet11_index0;
    public static final int AttrSet11_index1;
    public static final int AttrSet11_index2;
    public static final int AttrSet11_index3;
    public static final int AttrSet11_index4;
    public static final int AttrSet11_index5;
    public static final int AttrSet11_index6;
    public static final int AttrSet11_index7;
    /**
     * AttrSet12 holds four ids, all from the larger group, and has no position constants.
     */
    public static final int[] AttrSet12;
    public static final int[] AttrSet13;
    /**
     * AttrSet13_index0 to AttrSet13_index2 cover all three slots of AttrSet13. For example,
     * AttrSet13[AttrSet13_index2] is 2130969248.
     */
    public static final int AttrSet13_index0;
    public static final int AttrSet13_index1;
    public static final int AttrSet13_index2;
    public static final int[] AttrSet14;
    /**
     * AppCompatImageView holds one id from the smaller group, 16843033, followed by three from the
     * larger group, in the same smaller-then-larger order the whole table keeps.
     */
    public static final int[] AppCompatImageView;
    /**
     * AppCompatSeekBar has the same shape: one smaller id, 16843074, then three larger ones.
     * 16843074 also appears at position 2 of AttrSet124.
     */
    public static final int[] AppCompatSeekBar;
    /**
     * AppCompatTextHelper contains only ids from the smaller group. Its first id, 16842804, also
     * starts AppCompatTextView, AttrSet29, AttrSet86, AttrSet131 and AttrSet133.
     */
    public static final int[] AppCompatTextHelper;
    /**
     * AppCompatTextView has 22 ids: 16842804 first, then 21 from the larger group in ascending
     * order. Its last four (2130969064, 2130969073, 2130969648, 2130969703) also close AttrSet128.
     */
    public static final int[] AppCompatTextView;
    /**
     * AppCompatTheme holds well over a hundred ids: two from the smaller group and the rest from
     * the larger one. No position constants are declared for it.
     */
    public static final int[] AppCompatTheme;
    /**
     * AttrSet20 holds twelve ids, all from the larger group.
     */
    public static final int[] AttrSet20;
    /**
     * AttrSet20_index0 to AttrSet20_index11 cover every slot of AttrSet20. For example,
     * AttrSet20[AttrSet20_index9] is the tenth entry, 2130969404.
     */
    public static final int AttrSet20_index0;
    public static final int AttrSet20_index1;
    public static final int AttrSet20_index2;
    public static final int AttrSet20_index3;
    public static final int AttrSet20_index4;
    public static final int AttrSet20_index5;
    public static final int AttrSet20_index6;
    public static final int AttrSet20_index7;
    public static final int AttrSet20_index8;
    public static final int AttrSet20_index9;
    public static final int AttrSet20_index10;
    public static final int AttrSet20_index11;
    /**
     * AttrSet21 holds nine ids: one smaller id, 16843065, then eight larger ones. It has no
     * position constants.
     */
    public static final int[] AttrSet21;
    /**
     * AttrSet22 holds sixteen ids from the larger group. It includes the run 2130969418,
     * 2130969420, 2130969421, which also appears in AttrSet24 and AttrSet60 at other positions.
     */
    public static final int[] AttrSet22;
    public static final int[] AttrSet23;
    /**
     * The two constants cover both slots of AttrSet23, so AttrSet23[AttrSet23_index1] is
     * 2130969142.
     */
    public static final int AttrSet23_index0;
    public static final int AttrSet23_index1;
    /**
     * AttrSet24 holds 22 ids. Its position constants run only from AttrSet24_index0 to
     * AttrSet24_index20, so slot 21, which holds 2130969525, has no named position.
     */
    public static final int[] AttrSet24;
    /**
     * Positions 13 to 19 of AttrSet24 hold exactly the seven ids of AttrSet60. So
     * AttrSet24_index13 and AttrSet60 position 0 reach the same id, 2130969276, through different
     * numbers.
     */
    public static final int AttrSet24_index0;
    public static final int AttrSet24_index1;
    public static final int AttrSet24_index2;
    public static final int AttrSet24_index3;
    public static final int AttrSet24_index4;
    public static final int AttrSet24_index5;
    public static final int AttrSet24_index6;
    public static final int AttrSet24_index7;
    public static final int AttrSet24_index8;
    public static final int AttrSet24_index9;
    public static final int AttrSet24_index10;
    public static final int AttrSet24_index11;
    public static final int AttrSet24_index12;
    public static final int AttrSet24_index13;
    public static final int AttrSet24_index14;
    public static final int AttrSet24_index15;
    public static final int AttrSet24_index16;
    public static final int AttrSet24_index17;
    public static final int AttrSet24_index18;
    public static final int AttrSet24_index19;
    public static final int AttrSet24_index20;
    /**
     * AttrSet25 holds one id, 2130968628, and has no position constant.
     */
    public static final int[] AttrSet25;
    public static final int[] AttrSet26;
    /**
     * AttrSet27 holds thirteen ids. Its last five (2130968870, 2130968871, 2130968873, 2130968874,
     * 2130968876) also appear in AttrSet115, which places 2130968872 and 2130968875 between them.
     * As a result, 2130968873 is at position 10 here but at position 3 in AttrSet115.
     */
    public static final int[] AttrSet27;
    public static final int[] AttrSet28;
    /**
     * AttrSet29 holds 42 ids: seven smaller ones at positions 0 to 6 and 35 larger ones after
     * them.
     */
    public static final int[] AttrSet29;
    /**
     * Constants cover positions 0 to 37 and 39 to 41 of AttrSet29. Slot 38, which holds
     * 2130969525, has no named position, and the names jump from index37 to index39 to match. For
     * example, AttrSet29[AttrSet29_index36] is 2130969493.
     */
    public static final int AttrSet29_index0;
    public static final int AttrSet29_index1;
    public static final int AttrSet29_index2;
    public static final int AttrSet29_index3;
    public static final int AttrSet29_index4;
    public static final int AttrSet29_index5;
    public static final int AttrSet29_index6;
    public static final int AttrSet29_index7;
    public static final int AttrSet29_index8;
    public static final int AttrSet29_index9;
    public static final int AttrSet29_index10;
    public static final int AttrSet29_index11;
    public static final int AttrSet29_index12;
    public static final int AttrSet29_index13;
    public static final int AttrSet29_index14;
    public static final int AttrSet29_index15;
    public static final int AttrSet29_index16;
    public static final int AttrSet29_index17;
    public static final int AttrSet29_index18;
    public static final int AttrSet29_index19;
    public static final int AttrSet29_index20;
    public static final int AttrSet29_index21;
    public static final int AttrSet29_index22;
    public static final int AttrSet29_index23;
    public static final int AttrSet29_index24;
    public static final int AttrSet29_index25;
    public static final int AttrSet29_index26;
    public static final int AttrSet29_index27;
    public static final int AttrSet29_index28;
    public static final int AttrSet29_index29;
    public static final int AttrSet29_index30;
    public static final int AttrSet29_index31;
    public static final int AttrSet29_index32;
    public static final int AttrSet29_index33;
    public static final int AttrSet29_index34;
    public static final int AttrSet29_index35;
    public static final int AttrSet29_index36;
    public static final int AttrSet29_index37;
    public static final int AttrSet29_index39;
    public static final int AttrSet29_index40;
    public static final int AttrSet29_index41;
    /**
     * AttrSet30 holds seven larger ids. Two of them, 2130969514 and 2130969547, are at positions 4
     * and 6 here but at positions 1 and 2 in AttrSet75.
     */
    public static final int[] AttrSet30;
    /**
     * AttrSet31 holds three ids and has no position constants.
     */
    public static final int[] AttrSet31;
    public static final int[] AttrSet32;
    /**
     * AttrSet32_index0 and AttrSet32_index1 cover both slots, so AttrSet32[AttrSet32_index1] is
     * 2130968792.
     */
    public static final int AttrSet32_index0;
    public static final int AttrSet32_index1;
    public static final int[] AttrSet33;
    /**
     * These constants cover all three slots of AttrSet33. Its middle id, 2130969307, is also the
     * only entry of AttrSet107, where AttrSet107_index0 reaches it at position 0 instead of 1.
     */
    public static final int AttrSet33_index0;
    public static final int AttrSet33_index1;
    public static final int AttrSet33_index2;
    /**
     * AttrSet34 holds 24 ids from the larger group and has no position constants.
     */
    public static final int[] AttrSet34;
    public static final int[] AttrSet35;
    /**
     * ColorStateListItem holds five ids: three smaller (16843173, 16843551, 16844359) followed by
     * two larger. 16843173 is also the first entry of AttrSet58 and the third of AttrSet98.
     */
    public static final int[] ColorStateListItem;
    /**
     * CompoundButton holds four ids. Three of them, 16843015, 2130968710 and 2130968720, also lead
     * AttrSet79, but 2130968720 falls at position 5 there rather than 2, because 2130968712,
     * 2130968714 and 2130968715 come before it.
     */
    public static final int[] CompoundButton;
    /**
     * AttrSet38, AttrSet39 and AttrSet41 share long runs of ids but differ in how many smaller ids
     * come first. The same id can therefore sit at different positions, so a position taken from
     * one of these sets does not carry over to another.
     */
    public static final int[] AttrSet38;
    /**
     * AttrSet39 holds over a hundred ids and has no position constants. Its first entry, 16842948,
     * is also the whole of AttrSet139.
     */
    public static final int[] AttrSet39;
    /**
     * AttrSet41 has 16843189 and 16843190, which AttrSet38 does not. That pushes 2130968633 to
     * position 29 here, against 27 in AttrSet38.
     */
    public static final int[] AttrSet40;
    public static final int[] AttrSet41;
    /**
     * AttrSet43 holds 16842931 followed by six larger ids.
     */
    public static final int[] AttrSet42;
    /**
     * AttrSet44 holds eleven larger ids and has no position constants.
     */
    public static final int[] AttrSet43;
    public static final int[] AttrSet44;
    public static final int[] AttrSet45;
    /**
     * AttrSet46 holds only 2130968966. That id recurs across many sets at different positions: for
     * example, it is at 3 in AttrSet11, 4 in AttrSet49 and 9 in AttrSet74.
     */
    public static final int[] AttrSet46;
    public static final int[] AttrSet47;
    /**
     * AttrSet48 has two ids, both covered by constants. AttrSet50 holds just 2130968671, which
     * equals AttrSet48's first entry.
     */
    public static final int[] AttrSet48;
    public static final int AttrSet48_index0;
    public static final int AttrSet48_index1;
    /**
     * AttrSet49 holds 17 ids: 16842766 first, then sixteen larger ones.
     */
    public static final int[] AttrSet49;
    /**
     * Constants cover positions 0 to 12, 15 and 16 of AttrSet49. Slots 13 and 14, holding
     * 2130969517 and 2130969525, have no named position, and the names jump from index12 to
     * index15 to match.
     */
    public static final int AttrSet49_index0;
    public static final int AttrSet49_index1;
    public static final int AttrSet49_index2;
    public static final int AttrSet49_index3;
    public static final int AttrSet49_index4;
    public static final int AttrSet49_index5;
    public static final int AttrSet49_index6;
    public static final int AttrSet49_index7;
    public static final int AttrSet49_index8;
    public static final int AttrSet49_index9;
    public static final int AttrSet49_index10;
    public static final int AttrSet49_index11;
    public static final int AttrSet49_index12;
    public static final int AttrSet49_index15;
    public static final int AttrSet49_index16;
    /**
     * AttrSet50 is a separate one-element array, not a view into AttrSet48, even though both start
     * with 2130968671.
     */
    public static final int[] AttrSet50;
    public static final int AttrSet50_index0;
    public static final int[] AttrSet51;
    /**
     * AttrSet52 holds seven ids, each one more than the last, from 2130969065 to 2130969071.
     */
    public static final int[] AttrSet52;
    /**
     * AttrSet53 holds ten ids: five smaller ones, then five larger.
     */
    public static final int[] AttrSet53;
    /**
     * ForegroundLinearLayout holds three ids. Its positions are named after the entries rather
     * than numbered.
     */
    public static final int[] ForegroundLinearLayout;
    /**
     * The three constants hold 0, 1 and 2. They pick 16843017, 16843264 and 2130969076 out of
     * ForegroundLinearLayout.
     */
    public static final int ForegroundLinearLayout_android_foreground;
    public static final int ForegroundLinearLayout_android_foregroundGravity;
    public static final int ForegroundLinearLayout_foregroundInsidePadding;
    /**
     * AttrSet56 equals AttrSet55 without 16842960. So 16842961 is at position 2 in AttrSet55 but
     * at position 1 in AttrSet56.
     */
    public static final int[] AttrSet55;
    public static final int[] AttrSet56;
    /**
     * AttrSet57 holds twelve ids, all from the smaller group.
     */
    public static final int[] AttrSet57;
    public static final int[] AttrSet58;
    /**
     * AttrSet59 holds fourteen larger ids and has no position constants.
     */
    public static final int[] AttrSet59;
    public static final int[] AttrSet60;
    /**
     * AttrSet61 holds nineteen ids: twelve smaller, then seven larger.
     */
    public static final int[] AttrSet61;
    /**
     * AttrSet62 and AttrSet64 both hold 21 ids and agree on their first sixteen. After that they
     * diverge: AttrSet62 continues 2130969802 to 2130969806, while AttrSet64 continues 2130969801
     * to 2130969805.
     */
    public static final int[] AttrSet62;
    /**
     * AttrSet63 holds twelve larger ids.
     */
    public static final int[] AttrSet63;
    public static final int[] AttrSet64;
    /**
     * AttrSet65 holds thirteen larger ids.
     */
    public static final int[] AttrSet65;
    /**
     * AttrSet66 holds a long list: nine smaller ids, then many larger ones. It has no position
     * constants.
     */
    public static final int[] AttrSet66;
    /**
     * AttrSet67 holds nine ids: five smaller, then four larger.
     */
    public static final int[] AttrSet67;
    /**
     * AttrSet68 holds four ids, all from the smaller group.
     */
    public static final int[] AttrSet68;
    public static final int[] AttrSet69;
    public static final int[] AttrSet70;
    /**
     * AttrSet71 holds four ids that run from 2130968652 to 2130968655 with no gaps.
     */
    public static final int[] AttrSet71;
    /**
     * AttrSet72 holds six ids that run from 2130969279 to 2130969284 with no gaps.
     */
    public static final int[] AttrSet72;
    public static final int[] AttrSet73;
    /**
     * AttrSet73_index0 to AttrSet73_index5 cover all six slots of AttrSet73. For example,
     * AttrSet73[AttrSet73_index2] is 2130969540, the first larger id after 16843296 and 16843916.
     */
    public static final int AttrSet73_index0;
    public static final int AttrSet73_index1;
    public static final int AttrSet73_index2;
    public static final int AttrSet73_index3;
    public static final int AttrSet73_index4;
    public static final int AttrSet73_index5;
    /**
     * AttrSet74 holds 22 ids: six smaller, then sixteen larger.
     */
    public static final int[] AttrSet74;
    /**
     * Constants cover positions 0 to 16 and 19 to 21 of AttrSet74. Slots 17 and 18, holding
     * 2130969517 and 2130969525, have no named position.
     */
    public static final int AttrSet74_index0;
    public static final int AttrSet74_index1;
    public static final int AttrSet74_index2;
    public static final int AttrSet74_index3;
    public static final int AttrSet74_index4;
    public static final int AttrSet74_index5;
    public static final int AttrSet74_index6;
    public static final int AttrSet74_index7;
    public static final int AttrSet74_index8;
    public static final int AttrSet74_index9;
    public static final int AttrSet74_index10;
    public static final int AttrSet74_index11;
    public static final int AttrSet74_index12;
    public static final int AttrSet74_index13;
    public static final int AttrSet74_index14;
    public static final int AttrSet74_index15;
    public static final int AttrSet74_index16;
    public static final int AttrSet74_index19;
    public static final int AttrSet74_index20;
    public static final int AttrSet74_index21;
    public static final int[] AttrSet75;
    /**
     * AttrSet75_index0 to AttrSet75_index2 cover all three slots of AttrSet75.
     */
    public static final int AttrSet75_index0;
    public static final int AttrSet75_index1;
    public static final int AttrSet75_index2;
    /**
     * AttrSet76 holds ten ids: 16843277, then nine larger ones.
     */
    public static final int[] AttrSet76;
    /**
     * Constants exist for positions 1 to 4 and 6 to 9 of AttrSet76. Slot 0 (16843277) and slot 5
     * (2130969403) have no named position, so the first declared constant is index1.
     */
    public static final int AttrSet76_index1;
    public static final int AttrSet76_index2;
    public static final int AttrSet76_index3;
    public static final int AttrSet76_index4;
    public static final int AttrSet76_index6;
    public static final int AttrSet76_index7;
    public static final int AttrSet76_index8;
    public static final int AttrSet76_index9;
    /**
     * AttrSet77 starts with 16843191, 16843192, 16843193 and 16843194, which are positions 1 to 4
     * of AttrSet74. So AttrSet77_index0 and AttrSet74_index1 both reach 16843191.
     */
    public static final int[] AttrSet77;
    /**
     * AttrSet77_index0 to AttrSet77_index9 cover all ten slots of AttrSet77.
     */
    public static final int AttrSet77_index0;
    public static final int AttrSet77_index1;
    public static final int AttrSet77_index2;
    public static final int AttrSet77_index3;
    public static final int AttrSet77_index4;
    public static final int AttrSet77_index5;
    public static final int AttrSet77_index6;
    public static final int AttrSet77_index7;
    public static final int AttrSet77_index8;
    public static final int AttrSet77_index9;
    /**
     * AttrSet78 holds thirteen ids: 16843237, then twelve larger ones.
     */
    public static final int[] AttrSet78;
    /**
     * AttrSet79 holds eleven ids: 16843015, then ten larger ones.
     */
    public static final int[] AttrSet79;
    /**
     * Constants cover positions 0 to 4 and 6 to 10 of AttrSet79. Slot 5, which holds 2130968720,
     * has no named position.
     */
    public static final int AttrSet79_index0;
    public static final int AttrSet79_index1;
    public static final int AttrSet79_index2;
    public static final int AttrSet79_index3;
    public static final int AttrSet79_index4;
    public static final int AttrSet79_index6;
    public static final int AttrSet79_index7;
    public static final int AttrSet79_index8;
    public static final int AttrSet79_index9;
    public static final int AttrSet79_index10;
    public static final int[] AttrSet80;
    public static final int[] AttrSet81;
    /**
     * AttrSet82 holds 2130968720 and 2130969788. The second id is also the only entry of
     * AttrSet125 and the last entry of AttrSet79.
     */
    public static final int[] AttrSet82;
    public static final int AttrSet82_index0;
    public static final int AttrSet82_index1;
    /**
     * AttrSet83 holds only 2130969517 and 2130969525. That pair has no named positions in
     * AttrSet49, AttrSet74, AttrSet101 and AttrSet130, but here both slots have constants.
     */
    public static final int[] AttrSet83;
    public static final int AttrSet83_index0;
    public static final int AttrSet83_index1;
    public static final int[] AttrSet84;
    /**
     * AttrSet85 and AttrSet86 agree in slots 1 and 2 (16844159, 2130969253) and differ only in
     * slot 0: 16843958 here against 16842804 in AttrSet86.
     */
    public static final int[] AttrSet85;
    /**
     * Because both sets number their slots the same way, AttrSet85_index1 and AttrSet86_index1
     * reach the same id, 16844159.
     */
    public static final int AttrSet85_index0;
    public static final int AttrSet85_index1;
    public static final int AttrSet85_index2;
    public static final int[] AttrSet86;
    public static final int AttrSet86_index0;
    public static final int AttrSet86_index1;
    public static final int AttrSet86_index2;
    public static final int[] AttrSet87;
    public static final int[] AttrSet88;
    public static final int[] AttrSet89;
    /**
     * AttrSet90 holds 23 ids: thirteen smaller, then ten larger.
     */
    public static final int[] AttrSet90;
    /**
     * AttrSet91 holds nine ids: seven smaller, then two larger.
     */
    public static final int[] AttrSet91;
    /**
     * AttrSet92 holds six ids that run from 2130969341 to 2130969346 with no gaps.
     */
    public static final int[] AttrSet92;
    public static final int[] AttrSet93;
    public static final int[] AttrSet94;
    public static final int[] AttrSet95;
    public static final int[] AttrSet96;
    /**
     * AttrSet97 holds three ids that run from 2130969645 to 2130969647 with no gaps.
     */
    public static final int[] AttrSet97;
    public static final int[] AttrSet98;
    /**
     * AttrSet98_index0 to AttrSet98_index4 cover all five slots of AttrSet98. For example,
     * AttrSet98[AttrSet98_index2] is 16843173.
     */
    public static final int AttrSet98_index0;
    public static final int AttrSet98_index1;
    public static final int AttrSet98_index2;
    public static final int AttrSet98_index3;
    public static final int AttrSet98_index4;
    public static final int[] AttrSet99;
    /**
     * AttrSet99_index0 to AttrSet99_index13 cover all fourteen slots of AttrSet99. For example,
     * AttrSet99[AttrSet99_index11] is 2130969165.
     */
    public static final int AttrSet99_index0;
    public static final int AttrSet99_index1;
    public static final int AttrSet99_index2;
    public static final int AttrSet99_index3;
    public static final int AttrSet99_index4;
    public static final int AttrSet99_index5;
    public static final int AttrSet99_index6;
    public static final int AttrSet99_index7;
    public static final int AttrSet99_index8;
    public static final int AttrSet99_index9;
    public static final int AttrSet99_index10;
    public static final int AttrSet99_index11;
    public static final int AttrSet99_index12;
    public static final int AttrSet99_index13;
    public static final int[] AttrSet100;
    /**
     * AttrSet101 holds 35 ids: four smaller, then 31 larger.
     */
    public static final int[] AttrSet101;
    /**
     * Constants cover positions 0 to 27 and 30 to 34 of AttrSet101. Slots 28 and 29, holding
     * 2130969517 and 2130969525, have no named position.
     */
    public static final int AttrSet101_index0;
    public static final int AttrSet101_index1;
    public static final int AttrSet101_index2;
    public static final int AttrSet101_index3;
    public static final int AttrSet101_index4;
    public static final int AttrSet101_index5;
    public static final int AttrSet101_index6;
    public static final int AttrSet101_index7;
    public static final int AttrSet101_index8;
    public static final int AttrSet101_index9;
    public static final int AttrSet101_index10;
    public static final int AttrSet101_index11;
    public static final int AttrSet101_index12;
    public static final int AttrSet101_index13;
    public static final int AttrSet101_index14;
    public static final int AttrSet101_index15;
    public static final int AttrSet101_index16;
    public static final int AttrSet101_index17;
    public static final int AttrSet101_index18;
    public static final int AttrSet101_index19;
    public static final int AttrSet101_index20;
    public static final int AttrSet101_index21;
    public static final int AttrSet101_index22;
    public static final int AttrSet101_index23;
    public static final int AttrSet101_index24;
    public static final int AttrSet101_index25;
    public static final int AttrSet101_index26;
    public static final int AttrSet101_index27;
    public static final int AttrSet101_index30;
    public static final int AttrSet101_index31;
    public static final int AttrSet101_index32;
    public static final int AttrSet101_index33;
    public static final int AttrSet101_index34;
    public static final int[] AttrSet102;
    /**
     * AttrSet103 holds nineteen larger ids and has no position constants.
     */
    public static final int[] AttrSet103;
    public static final int[] AttrSet104;
    public static final int[] AttrSet105;
    /**
     * AttrSet106 holds five ids: two smaller, then three larger.
     */
    public static final int[] AttrSet106;
    public static final int[] AttrSet107;
    /**
     * AttrSet107_index0 selects 2130969307, the one entry of AttrSet107.
     */
    public static final int AttrSet107_index0;
    public static final int[] AttrSet108;
    public static final int[] AttrSet109;
    public static final int[] AttrSet110;
    public static final int[] AttrSet111;
    /**
     * AttrSet111_index0 selects 2130969132, the one entry of AttrSet111.
     */
    public static final int AttrSet111_index0;
    public static final int[] AttrSet112;
    /**
     * AttrSet112_index0 selects 2130968678, the one entry of AttrSet112.
     */
    public static final int AttrSet112_index0;
    /**
     * AttrSet113 holds seventeen ids: four smaller, then thirteen larger.
     */
    public static final int[] AttrSet113;
    public static final int[] AttrSet114;
    /**
     * AttrSet114_index0 to AttrSet114_index9 cover all ten slots of AttrSet114. Because 2130968886
     * does not fall in this set, AttrSet114_index5 reads 2130968887.
     */
    public static final int AttrSet114_index0;
    public static final int AttrSet114_index1;
    public static final int AttrSet114_index2;
    public static final int AttrSet114_index3;
    public static final int AttrSet114_index4;
    public static final int AttrSet114_index5;
    public static final int AttrSet114_index6;
    public static final int AttrSet114_index7;
    public static final int AttrSet114_index8;
    public static final int AttrSet114_index9;
    /**
     * AttrSet115 holds eleven ids, running from 2130968870 to 2130968876 without gaps and then
     * four more.
     */
    public static final int[] AttrSet115;
    /**
     * AttrSet116 holds 22 ids: five smaller, then seventeen larger.
     */
    public static final int[] AttrSet116;
    /**
     * AttrSet117 holds three ids that run from 2130969550 to 2130969552 with no gaps.
     */
    public static final int[] AttrSet117;
    public static final int[] AttrSet118;
    /**
     * AttrSet118_index0 to AttrSet118_index9 cover all ten slots of AttrSet118. That includes
     * slots 8 and 9, which hold 2130969517 and 2130969525.
     */
    public static final int AttrSet118_index0;
    public static final int AttrSet118_index1;
    public static final int AttrSet118_index2;
    public static final int AttrSet118_index3;
    public static final int AttrSet118_index4;
    public static final int AttrSet118_index5;
    public static final int AttrSet118_index6;
    public static final int AttrSet118_index7;
    public static final int AttrSet118_index8;
    public static final int AttrSet118_index9;
    public static final int[] AttrSet119;
    public static final int[] AttrSet120;
    /**
     * AttrSet121 has the same six ids in the same order as AttrSet8, but it is a separate array.
     */
    public static final int[] AttrSet121;
    /**
     * AttrSet122 holds only 16843161, which is also the second entry of AttrSet9 and the first of
     * AttrSet10.
     */
    public static final int[] AttrSet122;
    public static final int[] AttrSet123;
    /**
     * AttrSet124 holds fourteen ids: three smaller, then eleven larger.
     */
    public static final int[] AttrSet124;
    public static final int[] AttrSet125;
    public static final int[] AttrSet126;
    /**
     * AttrSet127 holds 26 larger ids in ascending order. 2130969638 and 2130969640 do not fall in
     * it, so its ids are not fully consecutive.
     */
    public static final int[] AttrSet127;
    /**
     * AttrSet128 holds sixteen ids: twelve smaller, then four larger.
     */
    public static final int[] AttrSet128;
    /**
     * Constants cover positions 0 to 10, 12 and 14 of AttrSet128. Slots 11 (16844165), 13
     * (2130969073) and 15 (2130969703) have no named position.
     */
    public static final int AttrSet128_index0;
    public static final int AttrSet128_index1;
    public static final int AttrSet128_index2;
    public static final int AttrSet128_index3;
    public static final int AttrSet128_index4;
    public static final int AttrSet128_index5;
    public static final int AttrSet128_index6;
    public static final int AttrSet128_index7;
    public static final int AttrSet128_index8;
    public static final int AttrSet128_index9;
    public static final int AttrSet128_index10;
    public static final int AttrSet128_index12;
    public static final int AttrSet128_index14;
    public static final int[] AttrSet129;
    /**
     * AttrSet129_index0 selects 2130969698, the one entry of AttrSet129.
     */
    public static final int AttrSet129_index0;
    /**
     * AttrSet130 holds 67 ids: seven smaller, then sixty larger.
     */
    public static final int[] AttrSet130;
    /**
     * Constants cover positions 0 to 56 and 59 to 66 of AttrSet130. Slots 57 and 58, holding
     * 2130969517 and 2130969525, have no named position.
     */
    public static final int AttrSet130_index0;
    public static final int AttrSet130_index1;
    public static final int AttrSet130_index2;
    public static final int AttrSet130_index3;
    public static final int AttrSet130_index4;
    public static final int AttrSet130_index5;
    public static final int AttrSet130_index6;
    public static final int AttrSet130_index7;
    public static final int AttrSet130_index8;
    public static final int AttrSet130_index9;
    public static final int AttrSet130_index10;
    public static final int AttrSet130_index11;
    public static final int AttrSet130_index12;
    public static final int AttrSet130_index13;
    public static final int AttrSet130_index14;
    public static final int AttrSet130_index15;
    public static final int AttrSet130_index16;
    public static final int AttrSet130_index17;
    public static final int AttrSet130_index18;
    public static final int AttrSet130_index19;
    public static final int AttrSet130_index20;
    public static final int AttrSet130_index21;
    public static final int AttrSet130_index22;
    public static final int AttrSet130_index23;
    public static final int AttrSet130_index24;
    public static final int AttrSet130_index25;
    public static final int AttrSet130_index26;
    public static final int AttrSet130_index27;
    public static final int AttrSet130_index28;
    public static final int AttrSet130_index29;
    public static final int AttrSet130_index30;
    public static final int AttrSet130_index31;
    public static final int AttrSet130_index32;
    public static final int AttrSet130_index33;
    public static final int AttrSet130_index34;
    public static final int AttrSet130_index35;
    public static final int AttrSet130_index36;
    public static final int AttrSet130_index37;
    public static final int AttrSet130_index38;
    public static final int AttrSet130_index39;
    public static final int AttrSet130_index40;
    public static final int AttrSet130_index41;
    public static final int AttrSet130_index42;
    public static final int AttrSet130_index43;
    public static final int AttrSet130_index44;
    public static final int AttrSet130_index45;
    public static final int AttrSet130_index46;
    public static final int AttrSet130_index47;
    public static final int AttrSet130_index48;
    public static final int AttrSet130_index49;
    public static final int AttrSet130_index50;
    public static final int AttrSet130_index51;
    public static final int AttrSet130_index52;
    public static final int AttrSet130_index53;
    public static final int AttrSet130_index54;
    public static final int AttrSet130_index55;
    public static final int AttrSet130_index56;
    public static final int AttrSet130_index59;
    public static final int AttrSet130_index60;
    public static final int AttrSet130_index61;
    public static final int AttrSet130_index62;
    public static final int AttrSet130_index63;
    public static final int AttrSet130_index64;
    public static final int AttrSet130_index65;
    public static final int AttrSet130_index66;
    public static final int[] AttrSet131;
    /**
     * AttrSet131_index0 to AttrSet131_index2 cover all three slots of AttrSet131: 16842804,
     * 2130968980 and 2130968981.
     */
    public static final int AttrSet131_index0;
    public static final int AttrSet131_index1;
    public static final int AttrSet131_index2;
    /**
     * AttrSet132 holds thirty ids: two smaller, then 28 larger. It shares the run 2130968864 to
     * 2130968869 with AttrSet1.
     */
    public static final int[] AttrSet132;
    /**
     * AttrSet133 holds eight ids: seven smaller, then 2130968659.
     */
    public static final int[] AttrSet133;
    /**
     * AttrSet134 holds twelve ids: eleven smaller, then 2130969775.
     */
    public static final int[] AttrSet134;
    /**
     * AttrSet135 holds eleven ids: 16842960, then ten larger ones.
     */
    public static final int[] AttrSet135;
    public static final int[] AttrSet136;
    public static final int[] AttrSet137;
    public static final int[] AttrSet138;
    /**
     * AttrSet139 holds only 16842948, which also opens AttrSet38, AttrSet39 and AttrSet66.
     */
    public static final int[] AttrSet139;
    /**
     * AttrSet140 holds three ids, all from the smaller group.
     */
    public static final int[] AttrSet140;

    static {
        // The static initializer runs once, when the class is initialized on the first read of any
        // field. The JVM's class-initialization locking makes every assignment here visible to any
        // thread that then reads a field. Each new int[]{...} builds a fresh array, so no two
        // fields share an array object, even when their contents match.
        AttrSet1 = new int[]{2130968650, 2130968657, 2130968658, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868,
                2130968869, 2130968907, 2130968932, 2130968933, 2130968966, 2130969086, 2130969093, 2130969099,
                2130969100, 2130969104, 2130969124, 2130969148, 2130969271, 2130969397, 2130969450, 2130969469,
                2130969470, 2130969595, 2130969599, 2130969735, 2130969749};
        AttrSet2 = new int[]{16842931};
        ActionMenuItemView = new int[]{16843071};
        AttrSet4 = new int[0];
        AttrSet5 = new int[]{2130968650, 2130968657, 2130968800, 2130969086, 2130969599, 2130969749};
        AttrSet6 = new int[]{2130968994, 2130969130};
        AttrSet7 = new int[]{16842994, 2130968713, 2130968716, 2130969260, 2130969261, 2130969393, 2130969538, 2130969544};
        AttrSet8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        AttrSet9 = new int[]{16842960, 16843161};
        AttrSet10 = new int[]{16843161, 16843849, 16843850, 16843851};
        // The three smaller ids take positions 0 to 2. So AttrSet11_index3 reads 2130968966, and
        // AttrSet11_index7 reads the last entry, 2130969585.
        AttrSet11 = new int[]{16842964, 16843919, 16844096, 2130968966, 2130968995, 2130969250, 2130969251, 2130969585};
        AttrSet11_index0 = 0;
        AttrSet11_index1 = 1;
        AttrSet11_index2 = 2;
        AttrSet11_index3 = 3;
        AttrSet11_index4 = 4;
        AttrSet11_index5 = 5;
        AttrSet11_index6 = 6;
        AttrSet11_index7 = 7;
        AttrSet12 = new int[]{2130969576, 2130969577, 2130969581, 2130969582};
        AttrSet13 = new int[]{2130969246, 2130969247, 2130969248};
        AttrSet13_index0 = 0;
        AttrSet13_index1 = 1;
        AttrSet13_index2 = 2;
        // This is a second zero-length array with its own new int[0], so AttrSet4 == AttrSet14 is
        // false even though both are empty.
        AttrSet14 = new int[0];
        AppCompatImageView = new int[]{16843033, 2130969567, 2130969733, 2130969734};
        AppCompatSeekBar = new int[]{16843074, 2130969729, 2130969730, 2130969731};
        AppCompatTextHelper = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        AppCompatTextView = new int[]{16842804, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968945, 2130968946,
                2130968947, 2130968948, 2130968950, 2130968951, 2130968952, 2130968953, 2130968970, 2130969028,
                2130969064, 2130969073, 2130969175, 2130969253, 2130969648, 2130969703};
        // The two smaller ids take positions 0 and 1 of AppCompatTheme, so 2130968578 is at
        // position 2. Any position into this literal has to be counted across all its lines.
        AppCompatTheme = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
                2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
                2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
                2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
                2130968609, 2130968610, 2130968615, 2130968621, 2130968622, 2130968623, 2130968624, 2130968643,
                2130968686, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968718, 2130968719,
                2130968746, 2130968757, 2130968813, 2130968814, 2130968815, 2130968817, 2130968818, 2130968819,
                2130968820, 2130968838, 2130968840, 2130968851, 2130968879, 2130968923, 2130968928, 2130968929,
                2130968935, 2130968940, 2130968957, 2130968958, 2130968962, 2130968963, 2130968965, 2130969099,
                2130969118, 2130969256, 2130969257, 2130969258, 2130969259, 2130969262, 2130969263, 2130969264,
                2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969425, 2130969426,
                2130969427, 2130969449, 2130969451, 2130969477, 2130969479, 2130969480, 2130969481, 2130969505,
                2130969510, 2130969512, 2130969513, 2130969555, 2130969556, 2130969612, 2130969671, 2130969673,
                2130969674, 2130969675, 2130969677, 2130969678, 2130969679, 2130969680, 2130969691, 2130969692,
                2130969752, 2130969753, 2130969755, 2130969756, 2130969793, 2130969808, 2130969809, 2130969810,
                2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817};
        AttrSet20 = new int[]{2130968651, 2130968661, 2130968662, 2130968664, 2130968665, 2130968666, 2130969101, 2130969102,
                2130969324, 2130969404, 2130969791, 2130969792};
        AttrSet20_index0 = 0;
        AttrSet20_index1 = 1;
        AttrSet20_index2 = 2;
        AttrSet20_index3 = 3;
        AttrSet20_index4 = 4;
        AttrSet20_index5 = 5;
        AttrSet20_index6 = 6;
        AttrSet20_index7 = 7;
        AttrSet20_index8 = 8;
        AttrSet20_index9 = 9;
        AttrSet20_index10 = 10;
        AttrSet20_index11 = 11;
        AttrSet21 = new int[]{16843065, 2130969091, 2130969125, 2130969337, 2130969530, 2130969532, 2130969764, 2130969767,
                2130969772};
        AttrSet22 = new int[]{2130968659, 2130968966, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017,
                2130969018, 2130969094, 2130969332, 2130969396, 2130969418, 2130969420, 2130969421, 2130969491};
        AttrSet23 = new int[]{16843072, 2130969142};
        AttrSet23_index0 = 0;
        AttrSet23_index1 = 1;
        // The three smaller ids fill positions 0 to 2. So AttrSet24_index3 selects 2130968659, the
        // first larger entry.
        AttrSet24 = new int[]{16843039, 16843040, 16843840, 2130968659, 2130968673, 2130968674, 2130968675, 2130968676,
                2130968677, 2130968679, 2130968680, 2130968681, 2130969080, 2130969276, 2130969277, 2130969278,
                2130969418, 2130969420, 2130969421, 2130969424, 2130969517, 2130969525};
        AttrSet24_index0 = 0;
        AttrSet24_index1 = 1;
        AttrSet24_index2 = 2;
        AttrSet24_index3 = 3;
        AttrSet24_index4 = 4;
        AttrSet24_index5 = 5;
        AttrSet24_index6 = 6;
        AttrSet24_index7 = 7;
        AttrSet24_index8 = 8;
        AttrSet24_index9 = 9;
        AttrSet24_index10 = 10;
        AttrSet24_index11 = 11;
        AttrSet24_index12 = 12;
        AttrSet24_index13 = 13;
        AttrSet24_index14 = 14;
        AttrSet24_index15 = 15;
        AttrSet24_index16 = 16;
        AttrSet24_index17 = 17;
        AttrSet24_index18 = 18;
        AttrSet24_index19 = 19;
        AttrSet24_index20 = 20;
        AttrSet25 = new int[]{2130968628};
        AttrSet26 = new int[]{2130969476, 2130969528};
        AttrSet27 = new int[]{16843071, 16843072, 2130968722, 2130968723, 2130968724, 2130968726, 2130968727, 2130968728,
                2130968870, 2130968871, 2130968873, 2130968874, 2130968876};
        AttrSet28 = new int[]{16843016, 2130968743, 2130968744, 2130968745};
        // Seven smaller ids fill positions 0 to 6. So AttrSet29_index7 reads 2130968749, and
        // AttrSet29_index41 reads the last entry, 2130969708.
        AttrSet29 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968749, 2130968750,
                2130968754, 2130968755, 2130968758, 2130968759, 2130968760, 2130968762, 2130968763, 2130968764,
                2130968765, 2130968766, 2130968767, 2130968768, 2130968773, 2130968774, 2130968775, 2130968777,
                2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968982,
                2130969092, 2130969105, 2130969110, 2130969493, 2130969517, 2130969525, 2130969534, 2130969693,
                2130969708};
        AttrSet29_index0 = 0;
        AttrSet29_index1 = 1;
        AttrSet29_index2 = 2;
        AttrSet29_index3 = 3;
        AttrSet29_index4 = 4;
        AttrSet29_index5 = 5;
        AttrSet29_index6 = 6;
        AttrSet29_index7 = 7;
        AttrSet29_index8 = 8;
        AttrSet29_index9 = 9;
        AttrSet29_index10 = 10;
        AttrSet29_index11 = 11;
        AttrSet29_index12 = 12;
        AttrSet29_index13 = 13;
        AttrSet29_index14 = 14;
        AttrSet29_index15 = 15;
        AttrSet29_index16 = 16;
        AttrSet29_index17 = 17;
        AttrSet29_index18 = 18;
        AttrSet29_index19 = 19;
        AttrSet29_index20 = 20;
        AttrSet29_index21 = 21;
        AttrSet29_index22 = 22;
        AttrSet29_index23 = 23;
        AttrSet29_index24 = 24;
        AttrSet29_index25 = 25;
        AttrSet29_index26 = 26;
        AttrSet29_index27 = 27;
        AttrSet29_index28 = 28;
        AttrSet29_index29 = 29;
        AttrSet29_index30 = 30;
        AttrSet29_index31 = 31;
        AttrSet29_index32 = 32;
        AttrSet29_index33 = 33;
        AttrSet29_index34 = 34;
        AttrSet29_index35 = 35;
        AttrSet29_index36 = 36;
        AttrSet29_index37 = 37;
        // The value matches the slot, not a running count of the constants. So AttrSet29_index39
        // reads 2130969534, the entry just after the unnamed slot 38.
        AttrSet29_index39 = 39;
        AttrSet29_index40 = 40;
        AttrSet29_index41 = 41;
        AttrSet30 = new int[]{2130968748, 2130968769, 2130968770, 2130968771, 2130969514, 2130969545, 2130969547};
        AttrSet31 = new int[]{2130969126, 2130969128, 2130969129};
        AttrSet32 = new int[]{2130968789, 2130968792};
        AttrSet32_index0 = 0;
        AttrSet32_index1 = 1;
        AttrSet33 = new int[]{2130968790, 2130969307, 2130969515};
        AttrSet33_index0 = 0;
        AttrSet33_index1 = 1;
        AttrSet33_index2 = 2;
        AttrSet34 = new int[]{2130968804, 2130968805, 2130968806, 2130968877, 2130968997, 2130968998, 2130968999, 2130969000,
                2130969001, 2130969002, 2130969003, 2130969004, 2130969011, 2130969075, 2130969327, 2130969500,
                2130969502, 2130969586, 2130969735, 2130969737, 2130969738, 2130969745, 2130969748, 2130969751};
        AttrSet35 = new int[]{2130969184, 2130969185};
        ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968629, 2130969171};
        CompoundButton = new int[]{16843015, 2130968710, 2130968720, 2130968721};
        // The smaller ids here run up to 16843840 at position 26, so the first larger id,
        // 2130968633, lands at position 27.
        AttrSet38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968634,
                2130968668, 2130968669, 2130968670, 2130968741, 2130968859, 2130968860, 2130968944, 2130969044,
                2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052,
                2130969053, 2130969054, 2130969055, 2130969056, 2130969058, 2130969059, 2130969060, 2130969061,
                2130969062, 2130969082, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191,
                2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
                2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
                2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215,
                2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223,
                2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231,
                2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240,
                2130969241, 2130969244, 2130969249, 2130969387, 2130969388, 2130969433, 2130969441, 2130969447,
                2130969471, 2130969472, 2130969473, 2130969775, 2130969777, 2130969779, 2130969798};
        AttrSet39 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968668, 2130968669, 2130968670,
                2130968741, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968856, 2130968859,
                2130968860, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050,
                2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969058, 2130969059,
                2130969060, 2130969061, 2130969062, 2130969082, 2130969178, 2130969186, 2130969187, 2130969188,
                2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
                2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
                2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
                2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
                2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
                2130969229, 2130969230, 2130969231, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
                2130969238, 2130969239, 2130969240, 2130969241, 2130969244, 2130969245, 2130969249};
        AttrSet40 = new int[]{2130968862, 2130969446};
        AttrSet41 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968633, 2130968634, 2130968668, 2130968669, 2130968670, 2130968741, 2130968855, 2130968859,
                2130968860, 2130968922, 2130968944, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048,
                2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056,
                2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969082, 2130969186, 2130969187,
                2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195,
                2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
                2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
                2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
                2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229,
                2130969230, 2130969231, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
                2130969239, 2130969240, 2130969241, 2130969244, 2130969249, 2130969387, 2130969388, 2130969433,
                2130969441, 2130969447, 2130969473, 2130969777, 2130969779};
        AttrSet42 = new int[]{2130969170, 2130969584};
        AttrSet43 = new int[]{16842931, 2130969181, 2130969182, 2130969183, 2130969232, 2130969242, 2130969243};
        AttrSet44 = new int[]{2130968641, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968908,
                2130968909, 2130968910, 2130969334};
        AttrSet45 = new int[]{2130968639, 2130968640, 2130968667, 2130968812, 2130968949, 2130969079, 2130969554, 2130969714};
        AttrSet46 = new int[]{2130968966};
        AttrSet47 = new int[]{2130968803, 2130968966, 2130969005, 2130969092, 2130969534, 2130969539};
        AttrSet48 = new int[]{2130968671, 2130968672};
        AttrSet48_index0 = 0;
        AttrSet48_index1 = 1;
        AttrSet49 = new int[]{16842766, 2130968659, 2130968660, 2130968685, 2130968966, 2130968982, 2130969019, 2130969020,
                2130969092, 2130969103, 2130969326, 2130969467, 2130969493, 2130969517, 2130969525, 2130969534,
                2130969787};
        AttrSet49_index0 = 0;
        AttrSet49_index1 = 1;
        AttrSet49_index2 = 2;
        AttrSet49_index3 = 3;
        AttrSet49_index4 = 4;
        AttrSet49_index5 = 5;
        AttrSet49_index6 = 6;
        AttrSet49_index7 = 7;
        AttrSet49_index8 = 8;
        AttrSet49_index9 = 9;
        AttrSet49_index10 = 10;
        AttrSet49_index11 = 11;
        AttrSet49_index12 = 12;
        // AttrSet49_index15 reads 2130969534, and AttrSet49_index16 reads the last entry,
        // 2130969787.
        AttrSet49_index15 = 15;
        AttrSet49_index16 = 16;
        AttrSet50 = new int[]{2130968671};
        AttrSet50_index0 = 0;
        AttrSet51 = new int[]{2130969159, 2130969254};
        AttrSet52 = new int[]{2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071};
        AttrSet53 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969063, 2130969072, 2130969073, 2130969074,
                2130969784};
        // Two smaller ids come before the one larger id, matching the 0, 1, 2 order of the three
        // named positions that follow.
        ForegroundLinearLayout = new int[]{16843017, 16843264, 2130969076};
        ForegroundLinearLayout_android_foreground = 0;
        ForegroundLinearLayout_android_foregroundGravity = 1;
        ForegroundLinearLayout_foregroundInsidePadding = 2;
        AttrSet55 = new int[]{16842755, 16842960, 16842961};
        AttrSet56 = new int[]{16842755, 16842961};
        AttrSet57 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        AttrSet58 = new int[]{16843173, 16844052};
        AttrSet59 = new int[]{2130968631, 2130968682, 2130968704, 2130968878, 2130968898, 2130969119, 2130969120, 2130969121,
                2130969122, 2130969416, 2130969495, 2130969496, 2130969497, 2130969800};
        AttrSet60 = new int[]{2130969276, 2130969277, 2130969278, 2130969418, 2130969420, 2130969421, 2130969424};
        AttrSet61 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968900, 2130969078, 2130969387, 2130969389, 2130969775, 2130969777,
                2130969779};
        // Position 16 holds 2130969802 in this set.
        AttrSet62 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968900, 2130969078, 2130969387, 2130969389, 2130969777, 2130969779, 2130969802,
                2130969803, 2130969804, 2130969805, 2130969806};
        AttrSet63 = new int[]{2130968900, 2130968944, 2130969078, 2130969168, 2130969389, 2130969433, 2130969435, 2130969436,
                2130969437, 2130969438, 2130969548, 2130969777};
        // Position 16 holds 2130969801 in this set, against 2130969802 in AttrSet62, so the two
        // sets' positions are not interchangeable past slot 15.
        AttrSet64 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968900, 2130969078, 2130969387, 2130969389, 2130969777, 2130969779, 2130969801,
                2130969802, 2130969803, 2130969804, 2130969805};
        AttrSet65 = new int[]{2130969078, 2130969389, 2130969390, 2130969391, 2130969406, 2130969408, 2130969409, 2130969781,
                2130969782, 2130969783, 2130969795, 2130969796, 2130969797};
        AttrSet66 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968668, 2130968669, 2130968670, 2130968741, 2130968859, 2130968860, 2130969082, 2130969186,
                2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
                2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
                2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
                2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
                2130969219, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
                2130969228, 2130969229, 2130969230, 2130969231, 2130969233, 2130969234, 2130969235, 2130969236,
                2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969244, 2130969249, 2130969325,
                2130969329, 2130969336, 2130969340};
        AttrSet67 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968933, 2130968938, 2130969330, 2130969533};
        AttrSet68 = new int[]{16842931, 16842996, 16842997, 16843137};
        AttrSet69 = new int[]{2130969123, 2130969127};
        AttrSet70 = new int[]{16843436, 16843437};
        AttrSet71 = new int[]{2130968652, 2130968653, 2130968654, 2130968655};
        AttrSet72 = new int[]{2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284};
        AttrSet73 = new int[]{16843296, 16843916, 2130969540, 2130969541, 2130969542, 2130969543};
        AttrSet73_index0 = 0;
        AttrSet73_index1 = 1;
        AttrSet73_index2 = 2;
        AttrSet73_index3 = 3;
        AttrSet73_index4 = 4;
        AttrSet73_index5 = 5;
        AttrSet74 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968659, 2130968660, 2130968886,
                2130968966, 2130969104, 2130969106, 2130969107, 2130969108, 2130969111, 2130969112, 2130969493,
                2130969517, 2130969525, 2130969587, 2130969588, 2130969750};
        AttrSet74_index0 = 0;
        AttrSet74_index1 = 1;
        AttrSet74_index2 = 2;
        AttrSet74_index3 = 3;
        AttrSet74_index4 = 4;
        AttrSet74_index5 = 5;
        AttrSet74_index6 = 6;
        AttrSet74_index7 = 7;
        AttrSet74_index8 = 8;
        AttrSet74_index9 = 9;
        AttrSet74_index10 = 10;
        AttrSet74_index11 = 11;
        AttrSet74_index12 = 12;
        AttrSet74_index13 = 13;
        AttrSet74_index14 = 14;
        AttrSet74_index15 = 15;
        AttrSet74_index16 = 16;
        // AttrSet74_index19, index20 and index21 read 2130969587, 2130969588 and 2130969750.
        AttrSet74_index19 = 19;
        AttrSet74_index20 = 20;
        AttrSet74_index21 = 21;
        AttrSet75 = new int[]{2130968747, 2130969514, 2130969547};
        AttrSet75_index0 = 0;
        AttrSet75_index1 = 1;
        AttrSet75_index2 = 2;
        AttrSet76 = new int[]{16843277, 2130968911, 2130968912, 2130968913, 2130968914, 2130969403, 2130969478, 2130969818,
                2130969819, 2130969820};
        // AttrSet76_index1 reads 2130968911, and AttrSet76_index6 reads 2130969478.
        AttrSet76_index1 = 1;
        AttrSet76_index2 = 2;
        AttrSet76_index3 = 3;
        AttrSet76_index4 = 4;
        AttrSet76_index6 = 6;
        AttrSet76_index7 = 7;
        AttrSet76_index8 = 8;
        AttrSet76_index9 = 9;
        AttrSet77 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969140, 2130969152, 2130969153, 2130969160,
                2130969161, 2130969165};
        AttrSet77_index0 = 0;
        AttrSet77_index1 = 1;
        AttrSet77_index2 = 2;
        AttrSet77_index3 = 3;
        AttrSet77_index4 = 4;
        AttrSet77_index5 = 5;
        AttrSet77_index6 = 6;
        AttrSet77_index7 = 7;
        AttrSet77_index8 = 8;
        AttrSet77_index9 = 9;
        AttrSet78 = new int[]{16843237, 2130968725, 2130968749, 2130968751, 2130968752, 2130968753, 2130968754, 2130969493,
                2130969517, 2130969525, 2130969578, 2130969587, 2130969588};
        AttrSet79 = new int[]{16843015, 2130968710, 2130968712, 2130968714, 2130968715, 2130968720, 2130968740, 2130968756,
                2130968985, 2130968991, 2130969788};
        AttrSet79_index0 = 0;
        AttrSet79_index1 = 1;
        AttrSet79_index2 = 2;
        AttrSet79_index3 = 3;
        AttrSet79_index4 = 4;
        // AttrSet79_index6 reads 2130968740, the entry just after the unnamed slot 5.
        AttrSet79_index6 = 6;
        AttrSet79_index7 = 7;
        AttrSet79_index8 = 8;
        AttrSet79_index9 = 9;
        AttrSet79_index10 = 10;
        AttrSet80 = new int[]{2130969579, 2130969580};
        AttrSet81 = new int[]{2130968934, 2130968936, 2130968937, 2130968939, 2130969176};
        AttrSet82 = new int[]{2130968720, 2130969788};
        AttrSet82_index0 = 0;
        AttrSet82_index1 = 1;
        AttrSet83 = new int[]{2130969517, 2130969525};
        AttrSet83_index0 = 0;
        AttrSet83_index1 = 1;
        AttrSet84 = new int[]{2130969717, 2130969718, 2130969719, 2130969768, 2130969769, 2130969770};
        AttrSet85 = new int[]{16843958, 16844159, 2130969253};
        AttrSet85_index0 = 0;
        AttrSet85_index1 = 1;
        AttrSet85_index2 = 2;
        AttrSet86 = new int[]{16842804, 16844159, 2130969253};
        AttrSet86_index0 = 0;
        AttrSet86_index1 = 1;
        AttrSet86_index2 = 2;
        AttrSet87 = new int[]{2130968791, 2130969169};
        AttrSet88 = new int[]{2130969272, 2130969274, 2130969396, 2130969596, 2130969736};
        AttrSet89 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        AttrSet90 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968630, 2130968863,
                2130969111, 2130969112, 2130969405, 2130969531, 2130969758};
        AttrSet91 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969466, 2130969589};
        AttrSet92 = new int[]{2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346};
        AttrSet93 = new int[]{2130968633, 2130968634, 2130968944, 2130969386, 2130969388, 2130969433, 2130969471, 2130969472,
                2130969473, 2130969777};
        AttrSet94 = new int[]{2130969407, 2130969410};
        AttrSet95 = new int[]{2130968637, 2130968899, 2130969178, 2130969347, 2130969387, 2130969535};
        AttrSet96 = new int[]{2130968915, 2130969179};
        AttrSet97 = new int[]{2130969645, 2130969646, 2130969647};
        AttrSet98 = new int[]{16843093, 16843097, 16843173, 2130969275, 2130969517};
        AttrSet98_index0 = 0;
        AttrSet98_index1 = 1;
        AttrSet98_index2 = 2;
        AttrSet98_index3 = 3;
        AttrSet98_index4 = 4;
        AttrSet99 = new int[]{2130968659, 2130968966, 2130969138, 2130969139, 2130969144, 2130969145, 2130969149, 2130969150,
                2130969151, 2130969163, 2130969164, 2130969165, 2130969174, 2130969331};
        AttrSet99_index0 = 0;
        AttrSet99_index1 = 1;
        AttrSet99_index2 = 2;
        AttrSet99_index3 = 3;
        AttrSet99_index4 = 4;
        AttrSet99_index5 = 5;
        AttrSet99_index6 = 6;
        AttrSet99_index7 = 7;
        AttrSet99_index8 = 8;
        AttrSet99_index9 = 9;
        AttrSet99_index10 = 10;
        AttrSet99_index11 = 11;
        AttrSet99_index12 = 12;
        AttrSet99_index13 = 13;
        AttrSet100 = new int[]{2130969085, 2130969147, 2130969333, 2130969418, 2130969424};
        AttrSet101 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968688, 2130968936, 2130968937, 2130968955,
                2130968966, 2130969085, 2130969139, 2130969141, 2130969143, 2130969144, 2130969145, 2130969146,
                2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
                2130969162, 2130969165, 2130969166, 2130969331, 2130969517, 2130969525, 2130969590, 2130969591,
                2130969592, 2130969593, 2130969759};
        AttrSet101_index0 = 0;
        AttrSet101_index1 = 1;
        AttrSet101_index2 = 2;
        AttrSet101_index3 = 3;
        AttrSet101_index4 = 4;
        AttrSet101_index5 = 5;
        AttrSet101_index6 = 6;
        AttrSet101_index7 = 7;
        AttrSet101_index8 = 8;
        AttrSet101_index9 = 9;
        AttrSet101_index10 = 10;
        AttrSet101_index11 = 11;
        AttrSet101_index12 = 12;
        AttrSet101_index13 = 13;
        AttrSet101_index14 = 14;
        AttrSet101_index15 = 15;
        AttrSet101_index16 = 16;
        AttrSet101_index17 = 17;
        AttrSet101_index18 = 18;
        AttrSet101_index19 = 19;
        AttrSet101_index20 = 20;
        AttrSet101_index21 = 21;
        AttrSet101_index22 = 22;
        AttrSet101_index23 = 23;
        AttrSet101_index24 = 24;
        AttrSet101_index25 = 25;
        AttrSet101_index26 = 26;
        AttrSet101_index27 = 27;
        // AttrSet101_index30 reads 2130969590, the first entry after the unnamed slots 28 and 29.
        AttrSet101_index30 = 30;
        AttrSet101_index31 = 31;
        AttrSet101_index32 = 32;
        AttrSet101_index33 = 33;
        AttrSet101_index34 = 34;
        AttrSet102 = new int[]{2130968788, 2130969644};
        AttrSet103 = new int[]{2130968642, 2130968941, 2130968942, 2130968943, 2130969252, 2130969321, 2130969328, 2130969392,
                2130969401, 2130969412, 2130969494, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566,
                2130969760, 2130969761, 2130969762};
        AttrSet104 = new int[]{16843126, 16843465, 2130969415};
        AttrSet105 = new int[]{2130969575};
        AttrSet106 = new int[]{16842972, 16843551, 2130969220, 2130969387, 2130969798};
        AttrSet107 = new int[]{2130969307};
        AttrSet107_index0 = 0;
        AttrSet108 = new int[]{2130969338, 2130969790};
        AttrSet109 = new int[]{2130969417, 2130969423};
        AttrSet110 = new int[]{16842948, 16842987, 16842993, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025,
                2130969180, 2130969492, 2130969553, 2130969568};
        AttrSet111 = new int[]{2130969132};
        AttrSet111_index0 = 0;
        AttrSet112 = new int[]{2130968678};
        AttrSet112_index0 = 0;
        AttrSet113 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968793, 2130968854, 2130968916, 2130969081,
                2130969113, 2130969177, 2130969474, 2130969475, 2130969503, 2130969504, 2130969594, 2130969603,
                2130969799};
        AttrSet114 = new int[]{2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968887, 2130968888, 2130968889,
                2130968890, 2130968891};
        AttrSet114_index0 = 0;
        AttrSet114_index1 = 1;
        AttrSet114_index2 = 2;
        AttrSet114_index3 = 3;
        AttrSet114_index4 = 4;
        AttrSet114_index5 = 5;
        AttrSet114_index6 = 6;
        AttrSet114_index7 = 7;
        AttrSet114_index8 = 8;
        AttrSet114_index9 = 9;
        AttrSet115 = new int[]{2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130969517,
                2130969525, 2130969587, 2130969588};
        AttrSet116 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969083, 2130969084, 2130969172, 2130969173,
                2130969715, 2130969716, 2130969720, 2130969721, 2130969722, 2130969726, 2130969727, 2130969728,
                2130969732, 2130969764, 2130969765, 2130969766, 2130969771};
        AttrSet117 = new int[]{2130969550, 2130969551, 2130969552};
        AttrSet118 = new int[]{16843039, 2130968612, 2130968635, 2130968656, 2130968659, 2130968660, 2130968966, 2130969322,
                2130969517, 2130969525};
        AttrSet118_index0 = 0;
        AttrSet118_index1 = 1;
        AttrSet118_index2 = 2;
        AttrSet118_index3 = 3;
        AttrSet118_index4 = 4;
        AttrSet118_index5 = 5;
        AttrSet118_index6 = 6;
        AttrSet118_index7 = 7;
        AttrSet118_index8 = 8;
        AttrSet118_index9 = 9;
        AttrSet119 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969450};
        AttrSet120 = new int[]{16842960, 2130968861};
        // This literal repeats AttrSet8's. AttrSet8 == AttrSet121 is false, while
        // java.util.Arrays.equals(AttrSet8, AttrSet121) is true.
        AttrSet121 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        AttrSet122 = new int[]{16843161};
        AttrSet123 = new int[]{2130968917};
        AttrSet124 = new int[]{16843044, 16843045, 16843074, 2130969537, 2130969561, 2130969608, 2130969609, 2130969613,
                2130969723, 2130969724, 2130969725, 2130969763, 2130969773, 2130969774};
        AttrSet125 = new int[]{2130969788};
        AttrSet126 = new int[]{16842754, 16842994, 16843087};
        AttrSet127 = new int[]{2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623,
                2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631,
                2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969639, 2130969641,
                2130969642, 2130969643};
        AttrSet128 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969064, 2130969073, 2130969648, 2130969703};
        AttrSet128_index0 = 0;
        AttrSet128_index1 = 1;
        AttrSet128_index2 = 2;
        AttrSet128_index3 = 3;
        AttrSet128_index4 = 4;
        AttrSet128_index5 = 5;
        AttrSet128_index6 = 6;
        AttrSet128_index7 = 7;
        AttrSet128_index8 = 8;
        AttrSet128_index9 = 9;
        AttrSet128_index10 = 10;
        // AttrSet128_index12 reads 2130969064, and AttrSet128_index14 reads 2130969648.
        AttrSet128_index12 = 12;
        AttrSet128_index14 = 14;
        AttrSet129 = new int[]{2130969698};
        AttrSet129_index0 = 0;
        AttrSet130 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968693, 2130968694,
                2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702,
                2130968703, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968974,
                2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968986, 2130968987, 2130968988,
                2130968989, 2130968990, 2130968992, 2130968993, 2130968996, 2130969087, 2130969088, 2130969089,
                2130969090, 2130969095, 2130969096, 2130969097, 2130969098, 2130969428, 2130969429, 2130969430,
                2130969431, 2130969432, 2130969443, 2130969444, 2130969445, 2130969463, 2130969464, 2130969465,
                2130969517, 2130969525, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969600,
                2130969601, 2130969602};
        AttrSet130_index0 = 0;
        AttrSet130_index1 = 1;
        AttrSet130_index2 = 2;
        AttrSet130_index3 = 3;
        AttrSet130_index4 = 4;
        AttrSet130_index5 = 5;
        AttrSet130_index6 = 6;
        AttrSet130_index7 = 7;
        AttrSet130_index8 = 8;
        AttrSet130_index9 = 9;
        AttrSet130_index10 = 10;
        AttrSet130_index11 = 11;
        AttrSet130_index12 = 12;
        AttrSet130_index13 = 13;
        AttrSet130_index14 = 14;
        AttrSet130_index15 = 15;
        AttrSet130_index16 = 16;
        AttrSet130_index17 = 17;
        AttrSet130_index18 = 18;
        AttrSet130_index19 = 19;
        AttrSet130_index20 = 20;
        AttrSet130_index21 = 21;
        AttrSet130_index22 = 22;
        AttrSet130_index23 = 23;
        AttrSet130_index24 = 24;
        AttrSet130_index25 = 25;
        AttrSet130_index26 = 26;
        AttrSet130_index27 = 27;
        AttrSet130_index28 = 28;
        AttrSet130_index29 = 29;
        AttrSet130_index30 = 30;
        AttrSet130_index31 = 31;
        AttrSet130_index32 = 32;
        AttrSet130_index33 = 33;
        AttrSet130_index34 = 34;
        AttrSet130_index35 = 35;
        AttrSet130_index36 = 36;
        AttrSet130_index37 = 37;
        AttrSet130_index38 = 38;
        AttrSet130_index39 = 39;
        AttrSet130_index40 = 40;
        AttrSet130_index41 = 41;
        AttrSet130_index42 = 42;
        AttrSet130_index43 = 43;
        AttrSet130_index44 = 44;
        AttrSet130_index45 = 45;
        AttrSet130_index46 = 46;
        AttrSet130_index47 = 47;
        AttrSet130_index48 = 48;
        AttrSet130_index49 = 49;
        AttrSet130_index50 = 50;
        AttrSet130_index51 = 51;
        AttrSet130_index52 = 52;
        AttrSet130_index53 = 53;
        AttrSet130_index54 = 54;
        AttrSet130_index55 = 55;
        AttrSet130_index56 = 56;
        // AttrSet130_index59 reads 2130969570, and AttrSet130_index66 reads the last entry,
        // 2130969602.
        AttrSet130_index59 = 59;
        AttrSet130_index60 = 60;
        AttrSet130_index61 = 61;
        AttrSet130_index62 = 62;
        AttrSet130_index63 = 63;
        AttrSet130_index64 = 64;
        AttrSet130_index65 = 65;
        AttrSet130_index66 = 66;
        AttrSet131 = new int[]{16842804, 2130968980, 2130968981};
        AttrSet131_index0 = 0;
        AttrSet131_index1 = 1;
        AttrSet131_index2 = 2;
        AttrSet132 = new int[]{16842927, 16843072, 2130968711, 2130968801, 2130968802, 2130968864, 2130968865, 2130968866,
                2130968867, 2130968868, 2130968869, 2130969271, 2130969273, 2130969323, 2130969331, 2130969394,
                2130969395, 2130969450, 2130969595, 2130969597, 2130969598, 2130969735, 2130969739, 2130969740,
                2130969741, 2130969742, 2130969743, 2130969744, 2130969746, 2130969747};
        AttrSet133 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968659};
        AttrSet134 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969775};
        AttrSet135 = new int[]{16842960, 2130968649, 2130968857, 2130968858, 2130968960, 2130969179, 2130969384, 2130969433,
                2130969569, 2130969776, 2130969778};
        AttrSet136 = new int[]{2130968861, 2130969487, 2130969488, 2130969489, 2130969490};
        AttrSet137 = new int[]{16842752, 16842970, 2130969419, 2130969422, 2130969713};
        AttrSet138 = new int[]{16842964, 2130968659, 2130968660};
        AttrSet139 = new int[]{16842948};
        // This is the last assignment. Once it completes, the class is initialized and every field
        // keeps these values.
        AttrSet140 = new int[]{16842960, 16842994, 16842995};
    }
}

/*
 * Gathers Android resource identifiers into nested holder classes, one per resource kind:
 * attributes, dimensions, styleables, view ids, strings, layouts, integers, booleans, menus,
 * colors and drawables. Other code refers to them through named int constants. Most values are int
 * literals written into this source, while the named fields near the end of several classes are
 * copied from the generated R class. StyleableIndices and Styleable pair attribute arrays with
 * index constants that are positions into those arrays, so an index means something only together
 * with its array. Nothing here holds state or behavior, and every constructor is private.
 */
package com.zaldelix.clean;

/**
 * Final, with a private constructor, so it acts only as a namespace. Callers write
 * ResourceIds.IdIds.id1 and so on, and the nested class name is what tells apart short names such
 * as id1 and string1.
 */
public final class ResourceIds {
    /**
     * Empty and private because the outer class has no instance members; blocking construction
     * keeps every access static.
     */
    private ResourceIds() {
    }

    /**
     * Attribute ids, both literals. Each nested holder below repeats this pattern of public static
     * final int fields plus a private constructor.
     */
    public static final class AttrIds {
        /**
         * The literal is fixed in this source, so nothing ties it to the build's resource table.
         * If that table is regenerated with other numbers, this value stays as written, and a
         * lookup then finds a different resource or none; that shows up only at run time.
         */
        public static final int attr1 = 2130772026;
        public static final int attr2 = 2130772027;

        private AttrIds() {
        }
    }

    /**
     * One dimension id, written as a literal.
     */
    public static final class DimenIds {
        /**
         * This is an id, not a size. The pixel size comes from a lookup such as
         * Resources.getDimensionPixelSize, which scales the stored value for the device density.
         */
        public static final int dimen1 = 2130837517;

        private DimenIds() {
        }
    }

    /**
     * Attribute ids that line up with the styleable arrays in StyleableIndices. Each of these 27
     * values appears in at least one of those arrays, and twenty-one of them appear in array7.
     * Changing a value here without changing the matching array entry leaves the two out of step.
     */
    public static final class StyleableIds {
        /**
         * Suffix numbers do not follow value order: styleable1 is larger than styleable18, and
         * styleable1's value sits at position 4 of array7. The suffix is therefore not a position
         * in any array.
         */
        public static final int styleable1 = 2130969284;
        public static final int styleable2 = 2130969331;
        public static final int styleable3 = 2130969735;
        public static final int styleable4 = 2130969333;
        public static final int styleable5 = 2130969334;
        public static final int styleable6 = 2130969285;
        public static final int styleable7 = 2130969336;
        public static final int styleable8 = 2130969287;
        public static final int styleable9 = 2130969393;
        public static final int styleable10 = 2130969335;
        public static final int styleable11 = 2130969487;
        public static final int styleable12 = 2130969482;
        public static final int styleable13 = 2130969288;
        public static final int styleable14 = 2130969290;
        public static final int styleable15 = 2130969332;
        public static final int styleable16 = 2130969289;
        public static final int styleable17 = 2130969451;
        public static final int styleable18 = 2130968677;
        public static final int styleable19 = 2130969720;
        public static final int styleable20 = 2130969559;
        public static final int styleable21 = 2130969291;
        public static final int styleable22 = 2130969286;
        public static final int styleable23 = 2130969337;
        public static final int styleable24 = 2130968576;
        public static final int styleable25 = 2130968994;
        public static final int styleable26 = 2130969283;
        public static final int styleable27 = 2130968624;

        private StyleableIds() {
        }
    }

    /**
     * View ids for finding views in inflated layouts. The 131 numbered fields are literals; the
     * named fields after them come from R.id.
     */
    public static final class IdIds {
        /**
         * Literal ids are listed in field-name order, not value order. id1 and id2 differ by 105,
         * so neighboring names say nothing about neighboring resources.
         */
        public static final int id1 = 2131297549;
        public static final int id2 = 2131297654;
        public static final int id3 = 2131297550;
        public static final int id4 = 2131297663;
        public static final int id5 = 2131297551;
        public static final int id6 = 2131297667;
        public static final int id7 = 2131297552;
        public static final int id8 = 2131297668;
        public static final int id9 = 2131297553;
        public static final int id10 = 2131297670;
        public static final int id11 = 2131297554;
        public static final int id12 = 2131297555;
        public static final int id13 = 2131297557;
        public static final int id14 = 2131297559;
        public static final int id15 = 2131297561;
        public static final int id16 = 2131297565;
        public static final int id17 = 2131297567;
        public static final int id18 = 2131297572;
        public static final int id19 = 2131297574;
        public static final int id20 = 2131297584;
        public static final int id21 = 2131297585;
        public static final int id22 = 2131297586;
        public static final int id23 = 2131297587;
        public static final int id24 = 2131297588;
        public static final int id25 = 2131297590;
        public static final int id26 = 2131297592;
        public static final int id27 = 2131297593;
        public static final int id28 = 2131297594;
        public static final int id29 = 2131297595;
        public static final int id30 = 2131297596;
        public static final int id31 = 2131297599;
        public static final int id32 = 2131297308;
        public static final int id33 = 2131297600;
        public static final int id34 = 2131296402;
        public static final int id35 = 2131297333;
        public static final int id36 = 2131297601;
        public static final int id37 = 2131296568;
        public static final int id38 = 2131297363;
        public static final int id39 = 2131297602;
        public static final int id40 = 2131297443;
        public static final int id41 = 2131297603;
        public static final int id42 = 2131297444;
        public static final int id43 = 2131297604;
        public static final int id44 = 2131297203;
        public static final int id45 = 2131296459;
        public static final int id46 = 2131297605;
        public static final int id47 = 2131296556;
        public static final int id48 = 2131297464;
        public static final int id49 = 2131297606;
        public static final int id50 = 2131297465;
        public static final int id51 = 2131297614;
        public static final int id52 = 2131297466;
        public static final int id53 = 2131297618;
        public static final int id54 = 2131296604;
        public static final int id55 = 2131297490;
        public static final int id56 = 2131297619;
        public static final int id57 = 2131297523;
        public static final int id58 = 2131297620;
        public static final int id59 = 2131296561;
        public static final int id60 = 2131297524;
        public static final int id61 = 2131297621;
        public static final int id62 = 2131297525;
        public static final int id63 = 2131297625;
        public static final int id64 = 2131297526;
        public static final int id65 = 2131297634;
        public static final int id66 = 2131296570;
        public static final int id67 = 2131297532;
        public static final int id68 = 2131297636;
        public static final int id69 = 2131296569;
        public static final int id70 = 2131297533;
        public static final int id71 = 2131297637;
        public static final int id72 = 2131296461;
        public static final int id73 = 2131296462;
        public static final int id74 = 2131297534;
        public static final int id75 = 2131297638;
        public static final int id76 = 2131296403;
        public static final int id77 = 2131297535;
        public static final int id78 = 2131297639;
        public static final int id79 = 2131297537;
        public static final int id80 = 2131297640;
        public static final int id81 = 2131297538;
        public static final int id82 = 2131297641;
        public static final int id83 = 2131297539;
        public static final int id84 = 2131297642;
        public static final int id85 = 2131296504;
        public static final int id86 = 2131297540;
        public static final int id87 = 2131297643;
        public static final int id88 = 2131297542;
        public static final int id89 = 2131297644;
        public static final int id90 = 2131296418;
        public static final int id91 = 2131297543;
        public static final int id92 = 2131297645;
        public static final int id93 = 2131297544;
        public static final int id94 = 2131297648;
        public static final int id95 = 2131296572;
        public static final int id96 = 2131297545;
        public static final int id97 = 2131297653;
        public static final int id98 = 2131297205;
        public static final int id99 = 2131296528;
        public static final int id100 = 2131296558;
        public static final int id101 = 2131296562;
        public static final int id102 = 2131296503;
        public static final int id103 = 2131296574;
        public static final int id104 = 2131296551;
        public static final int id105 = 2131296550;
        public static final int id106 = 2131296581;
        public static final int id107 = 2131296455;
        public static final int id108 = 2131296457;
        public static final int id109 = 2131296460;
        public static final int id110 = 2131296560;
        public static final int id111 = 2131296557;
        public static final int id112 = 2131296456;
        public static final int id113 = 2131297211;
        public static final int id114 = 2131296582;
        public static final int id115 = 2131297201;
        public static final int id116 = 2131296549;
        public static final int id117 = 2131296360;
        public static final int id118 = 2131296573;
        public static final int id119 = 2131296559;
        public static final int id120 = 2131297202;
        public static final int id121 = 2131296555;
        public static final int id122 = 2131296552;
        public static final int id123 = 2131296458;
        public static final int id124 = 2131296567;
        public static final int id125 = 2131297200;
        public static final int id126 = 2131296404;
        public static final int id127 = 2131296506;
        public static final int id128 = 2131296334;
        public static final int id129 = 2131296366;
        public static final int id130 = 2131296374;
        public static final int id131 = 2131296338;

        /**
         * Each value from here down is read from the generated R.id class, so it tracks the
         * resource table after a rebuild, unlike the literals above. Every field keeps the name of
         * the R field it copies.
         */
        public static final int ad_container = R.id.ad_container;
        public static final int buttons = R.id.buttons;
        public static final int cancel = R.id.cancel;
        public static final int icon = R.id.icon;
        public static final int iconImage = R.id.iconImage;
        public static final int ok = R.id.ok;
        public static final int price = R.id.price;
        public static final int textCenter = R.id.textCenter;
        public static final int webView = R.id.webView;

        private IdIds() {
        }
    }

    /**
     * String ids. string1 to string56 are literals, and guide_title alone is taken from R.string.
     */
    public static final class StringIds {
        /**
         * Holds the id only. The text comes from a lookup such as Resources.getString, which can
         * return a different translation depending on the device locale.
         */
        public static final int string1 = 2131492983;
        public static final int string2 = 2131492899;
        public static final int string3 = 2131492985;
        public static final int string4 = 2131492938;
        public static final int string5 = 2131492986;
        public static final int string6 = 2131492987;
        public static final int string7 = 2131492988;
        public static final int string8 = 2131492977;
        public static final int string9 = 2131492907;
        public static final int string10 = 2131492929;
        public static final int string11 = 2131492992;
        public static final int string12 = 2131493242;
        public static final int string13 = 2131492950;
        public static final int string14 = 2131492934;
        public static final int string15 = 2131492940;
        public static final int string16 = 2131492939;
        public static final int string17 = 2131492916;
        public static final int string18 = 2131492918;
        public static final int string19 = 2131492900;
        public static final int string20 = 2131492920;
        public static final int string21 = 2131492902;
        public static final int string22 = 2131492941;
        public static final int string23 = 2131492978;
        public static final int string24 = 2131492922;
        public static final int string25 = 2131492931;
        public static final int string26 = 2131492936;
        public static final int string27 = 2131492919;
        public static final int string28 = 2131492947;
        public static final int string29 = 2131492926;
        public static final int string30 = 2131492925;
        public static final int string31 = 2131492948;
        public static final int string32 = 2131492903;
        public static final int string33 = 2131492905;
        public static final int string34 = 2131492915;
        public static final int string35 = 2131492933;
        public static final int string36 = 2131492930;
        public static final int string37 = 2131492904;
        public static final int string38 = 2131492979;
        public static final int string39 = 2131492949;
        public static final int string40 = 2131492975;
        public static final int string41 = 2131492924;
        public static final int string42 = 2131492894;
        public static final int string43 = 2131492946;
        public static final int string44 = 2131492932;
        public static final int string45 = 2131492976;
        public static final int string46 = 2131492928;
        public static final int string47 = 2131492927;
        public static final int string48 = 2131492906;
        public static final int string49 = 2131492937;
        public static final int string50 = 2131492951;
        public static final int string51 = 2131492901;
        public static final int string52 = 2131492921;
        public static final int string53 = 2131492892;
        public static final int string54 = 2131492897;
        public static final int string55 = 2131492898;
        public static final int string56 = 2131492893;

        /**
         * Because this value is copied from R.string, it stays correct if the strings table is
         * renumbered; the literals above do not.
         */
        public static final int guide_title = R.string.guide_title;

        private StringIds() {
        }
    }

    /**
     * Layout ids used for inflating views or setting screen content. The numbered fields are
     * literals, and the group after the last blank line is copied from R.layout.
     */
    public static final class LayoutIds {
        public static final int layout1 = 2131558635;
        public static final int layout2 = 2131558483;
        public static final int layout3 = 2131558412;
        public static final int layout4 = 2131558484;
        public static final int layout5 = 2131558457;
        public static final int layout6 = 2131558485;
        public static final int layout7 = 2131558486;
        public static final int layout8 = 2131558487;
        public static final int layout9 = 2131558479;
        public static final int layout10 = 2131558429;
        public static final int layout11 = 2131558448;
        public static final int layout12 = 2131558488;
        public static final int layout13 = 2131558489;
        /**
         * layout77 sits between layout13 and layout14. Order in this list carries no meaning; only
         * each field's name and value do.
         */
        public static final int layout77 = 2131558491;
        public static final int layout14 = 2131558466;
        public static final int layout15 = 2131558624;

        public static final int layout16 = 2131558492;
        public static final int layout17 = 2131558494;
        public static final int layout18 = 2131558454;
        public static final int layout19 = 2131558503;
        public static final int layout20 = 2131558505;
        public static final int layout21 = 2131558506;
        public static final int layout22 = 2131558459;
        public static final int layout23 = 2131558507;
        public static final int layout24 = 2131558458;
        public static final int layout25 = 2131558509;
        public static final int layout26 = 2131558431;
        public static final int layout27 = 2131558433;
        public static final int layout28 = 2131558510;
        public static final int layout29 = 2131558413;
        public static final int layout30 = 2131558511;
        public static final int layout31 = 2131558460;
        public static final int layout32 = 2131558514;
        public static final int layout33 = 2131558515;
        public static final int layout34 = 2131558520;
        public static final int layout35 = 2131558437;
        public static final int layout36 = 2131558521;
        public static final int layout37 = 2131558625;
        public static final int layout38 = 2131558416;

        public static final int layout40 = 2131558626;
        public static final int layout42 = 2131558630;

        public static final int layout43 = 2131558480;
        public static final int layout44 = 2131558439;
        public static final int layout45 = 2131558451;
        public static final int layout46 = 2131558455;
        public static final int layout47 = 2131558436;
        public static final int layout48 = 2131558463;
        public static final int layout49 = 2131558442;
        public static final int layout50 = 2131558441;
        public static final int layout51 = 2131558464;
        public static final int layout52 = 2131558417;
        public static final int layout53 = 2131558421;
        public static final int layout54 = 2131558430;
        public static final int layout55 = 2131558453;
        public static final int layout56 = 2131558450;
        public static final int layout57 = 2131558420;
        public static final int layout58 = 2131558481;
        public static final int layout59 = 2131558465;
        public static final int layout60 = 2131558475;
        public static final int layout61 = 2131558440;
        public static final int layout62 = 2131558409;

        public static final int layout63 = 2131558461;
        public static final int layout64 = 2131558452;
        public static final int layout65 = 2131558476;
        public static final int layout66 = 2131558444;
        public static final int layout67 = 2131558443;
        public static final int layout68 = 2131558422;

        public static final int layout69 = 2131558456;
        public static final int layout70 = 2131558474;
        public static final int layout71 = 2131558415;
        public static final int layout72 = 2131558438;

        public static final int layout73 = 2131558400;
        public static final int layout74 = 2131558410;
        public static final int layout75 = 2131558411;
        public static final int layout76 = 2131558403;

        /**
         * These entries are copied from R.layout, so they follow resource changes. Most keep their
         * R name, but a few further down use a field name that differs from the layout they point
         * to.
         */
        public static final int activity_setting = R.layout.activity_setting;
        public static final int activity_subscribe = R.layout.activity_subscribe;
        public static final int activity_video_clean_completed = R.layout.activity_video_clean_completed;
        public static final int activity_video_cleaning = R.layout.activity_video_cleaning;
        /**
         * These are aliases. confirmLayout points at dialog_permission, dismissLayout at
         * dialog_image_limit, overheatLayout at dialog_cpu_hot, and splash_layout at
         * activity_splash. A search by layout name has to check the R reference on the right, not
         * the field name.
         */
        public static final int confirmLayout = R.layout.dialog_permission;
        public static final int dismissLayout = R.layout.dialog_image_limit;
        public static final int overheatLayout = R.layout.dialog_cpu_hot;
        public static final int splash_layout = R.layout.activity_splash;
        public static final int activity_clean_video_main = R.layout.activity_clean_video_main;
        public static final int activity_cpu_list = R.layout.activity_cpu_list;
        public static final int activity_fast_clean_completed = R.layout.activity_fast_clean_completed;
        public static final int activity_fast_cleaning = R.layout.activity_fast_cleaning;
        public static final int activity_guide = R.layout.activity_guide;
        public static final int activity_main = R.layout.activity_main;
        public static final int activity_new_main = R.layout.activity_new_main;
        public static final int activity_pay = R.layout.activity_pay;
        public static final int activity_wei_xin_cleaning_qf = R.layout.activity_wei_xin_cleaning_qf;
        public static final int adapter_configuration = R.layout.adapter_configuration;
        public static final int adapter_cpu = R.layout.adapter_cpu;
        public static final int adapter_fuction_config = R.layout.adapter_fuction_config;
        public static final int adapter_guide = R.layout.adapter_guide;
        public static final int adapter_image = R.layout.adapter_image;
        public static final int adapter_select_photo = R.layout.adapter_select_photo;
        public static final int adapter_select_screen = R.layout.adapter_select_screen;
        public static final int adapter_select_video = R.layout.adapter_select_video;
        public static final int adapter_subscribe = R.layout.adapter_subscribe;
        public static final int adapter_user_center = R.layout.adapter_user_center;
        public static final int adapter_video = R.layout.adapter_video;
        public static final int dialog_delete = R.layout.dialog_delete;
        public static final int fragment_guide1 = R.layout.fragment_guide1;

        private LayoutIds() {
        }
    }

    /**
     * Integer resource ids, all literals.
     */
    public static final class IntegerIds {
        /**
         * The field is a resource id, not the integer itself. The stored number comes from a
         * lookup such as Resources.getInteger with this id.
         */
        public static final int integer1 = 2131755054;
        public static final int integer2 = 2131755194;
        public static final int integer3 = 2131755202;
        public static final int integer4 = 2131755204;
        public static final int integer5 = 2131755064;
        public static final int integer6 = 2131755256;
        public static final int integer7 = 2131755066;
        public static final int integer8 = 2131755195;
        public static final int integer9 = 2131755205;
        public static final int integer10 = 2131755188;
        public static final int integer11 = 2131755192;
        public static final int integer12 = 2131755050;
        public static final int integer13 = 2131755191;
        public static final int integer14 = 2131755065;
        public static final int integer15 = 2131755193;
        public static final int integer16 = 2131755257;
        public static final int integer17 = 2131755038;
        public static final int integer18 = 2131755053;
        public static final int integer19 = 2131755048;
        public static final int integer22 = 2131755051;

        private IntegerIds() {
        }
    }

    /**
     * Boolean resource ids, both literals.
     */
    public static final class BoolIds {
        /**
         * As with IntegerIds, this holds the id. The true or false value comes only from a
         * resource lookup, and resource qualifiers can make it differ by device configuration.
         */
        public static final int bool1 = 2131820984;
        public static final int bool2 = 2131821041;

        private BoolIds() {
        }
    }

    /**
     * Pairs attribute arrays with positions. A styled-attribute lookup returns values in the order
     * of the array passed in, so an index k reads the attribute at array[k]. An index constant is
     * valid only against an array at least k+1 long.
     */
    public static final class StyleableIndices {
        /**
         * 0 is the one position valid in every array here, since array1 to array5 each hold a
         * single value.
         */
        public static final int index1 = 0;
        /**
         * Worked example: index2 is 19. Against array7 it reads position 19, which holds
         * 2130969720, the same value as StyleableIds.styleable19. Against array6, which has length
         * 3, the same index would be out of range.
         */
        public static final int index2 = 19;
        public static final int index3 = 2;
        public static final int index4 = 11;
        public static final int index5 = 16;
        /**
         * index6 is 20, the largest index here and the last slot of array7, whose 21 entries run
         * from 0 to 20. Any index of 3 or more can only fit array7.
         */
        public static final int index6 = 20;
        /**
         * Several constants share the value 0 (index1, index7, index16, index17, index24, index27,
         * index28), and index8/index22 and index3/index13 share 1 and 2. Equal numbers select
         * different attributes when used with different arrays, so one cannot replace another
         * without checking which array it is paired with.
         */
        public static final int index7 = 0;
        public static final int index8 = 1;
        public static final int index9 = 3;
        public static final int index10 = 5;
        public static final int index11 = 13;
        public static final int index12 = 17;
        public static final int index13 = 2;
        public static final int index14 = 8;
        public static final int index15 = 7;
        public static final int index16 = 0;
        public static final int index17 = 0;
        public static final int index18 = 15;
        public static final int index19 = 12;
        public static final int index20 = 6;
        public static final int index21 = 14;
        public static final int index22 = 1;
        public static final int index23 = 18;
        public static final int index24 = 0;
        public static final int index26 = 4;
        public static final int index27 = 0;
        public static final int index28 = 0;
        public static final int index29 = 10;
        public static final int index30 = 9;
        /**
         * array1 to array5 each hold one attribute id, so only position 0 is valid in them. array1
         * holds the value of StyleableIds.styleable25, and array2 holds that of styleable20.
         */
        public static final int[] array1 = new int[]{2130968994};
        public static final int[] array2 = new int[]{2130969559};
        public static final int[] array3 = new int[]{2130969487};
        /**
         * array3, array4 and array5 hold the same value, 2130969487, which is
         * StyleableIds.styleable11. Each new int[] still creates a separate array object.
         */
        public static final int[] array4 = new int[]{2130969487};
        public static final int[] array5 = new int[]{2130969487};
        /**
         * array6 holds the values of styleable14, styleable21 and styleable12 in ascending numeric
         * order, so positions 0, 1 and 2 map to those attributes in that order. Inserting an id
         * shifts every later position and any index that points past it.
         */
        public static final int[] array6 = new int[]{2130969290, 2130969291, 2130969482};
        /**
         * array7 holds 21 attribute ids in ascending numeric order and covers every StyleableIds
         * value not held by array1 to array6. Used against this array, index8 (1) would read
         * 2130968624, the value of styleable27. Adding or removing an entry moves all later
         * positions, so every index at or after the change point must move with it.
         */
        public static final int[] array7 = new int[]{2130968576, 2130968624, 2130968677, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969393, 2130969451, 2130969720, 2130969735};

        private StyleableIndices() {
        }
    }

    /**
     * Menu resource ids, both literals.
     */
    public static final class MenuIds {
        /**
         * A MenuInflater takes this id to build a whole menu. It is not the id of any single menu
         * item.
         */
        public static final int menu1 = 2131951616;
        public static final int menu2 = 2131951623;

        private MenuIds() {
        }
    }

    /**
     * Color resource ids. The numbered fields are literals, and two named fields at the end come
     * from R.color.
     */
    public static final class ColorIds {
        /**
         * The field is not a color. A lookup such as Resources.getColor turns it into an ARGB
         * value, and passing the id itself where a color int is expected paints an unrelated
         * color.
         */
        public static final int color1 = 2131099699;
        public static final int color2 = 2131099895;
        public static final int color3 = 2131099897;
        public static final int color4 = 2131099912;
        public static final int color5 = 2131099919;
        public static final int color6 = 2131099913;
        public static final int color7 = 2131099695;
        public static final int color8 = 2131099928;
        public static final int color9 = 2131099896;
        public static final int color10 = 2131099682;
        public static final int color11 = 2131099696;
        public static final int color12 = 2131099697;
        public static final int color13 = 2131099693;

        /**
         * highlightColor and linkColor are copied from R.color under names that differ from the
         * resource names highlight_color and link_color.
         */
        public static final int highlightColor = R.color.highlight_color;
        public static final int linkColor = R.color.link_color;

        private ColorIds() {
        }
    }

    /**
     * Drawable ids. The numbered fields are literals, and two named fields at the end come from
     * R.drawable.
     */
    public static final class DrawableIds {
        /**
         * Holds an id. The drawable is loaded by a resource lookup, which can pick a different
         * image for the device density.
         */
        public static final int drawable1 = 2131230818;
        public static final int drawable2 = 2131231127;
        public static final int drawable3 = 2131230831;
        public static final int drawable4 = 2131230870;
        public static final int drawable5 = 2131231184;
        public static final int drawable6 = 2131230917;
        public static final int drawable7 = 2131231150;
        public static final int drawable8 = 2131231148;
        public static final int drawable9 = 2131230834;
        public static final int drawable10 = 2131230853;
        public static final int drawable11 = 2131230835;
        public static final int drawable12 = 2131230819;
        public static final int drawable13 = 2131230849;
        public static final int drawable14 = 2131230822;
        public static final int drawable15 = 2131231166;
        public static final int drawable16 = 2131230851;
        public static final int drawable17 = 2131230878;
        public static final int drawable18 = 2131230918;
        public static final int drawable19 = 2131230848;
        public static final int drawable20 = 2131231168;
        public static final int drawable21 = 2131230854;
        public static final int drawable22 = 2131230826;
        public static final int drawable23 = 2131231169;
        public static final int drawable24 = 2131230823;
        public static final int drawable25 = 2131230833;
        public static final int drawable26 = 2131230852;
        public static final int drawable27 = 2131230910;
        public static final int drawable28 = 2131230871;
        public static final int drawable29 = 2131230825;
        public static final int drawable30 = 2131231171;
        public static final int drawable31 = 2131231216;
        public static final int drawable33 = 2131230815;
        public static final int drawable34 = 2131231167;
        public static final int drawable35 = 2131230879;
        public static final int drawable36 = 2131230856;
        public static final int drawable37 = 2131230855;
        public static final int drawable38 = 2131230827;
        public static final int drawable39 = 2131231126;
        public static final int drawable40 = 2131231185;
        public static final int drawable41 = 2131230820;
        public static final int drawable42 = 2131230850;
        public static final int drawable43 = 2131230813;
        public static final int drawable44 = 2131230816;
        public static final int drawable45 = 2131230817;
        public static final int drawable46 = 2131230814;

        /**
         * checkedSrc and uncheckedSrc are copied from R.drawable.icon_checked and
         * R.drawable.icon_unchecked, under names that differ from those resources.
         */
        public static final int checkedSrc = R.drawable.icon_checked;
        public static final int uncheckedSrc = R.drawable.icon_unchecked;

        private DrawableIds() {
        }
    }

    /** The WaveView attributes and their indices. */
    public static final class Styleable {
        /**
         * Every field below is read from R under the WaveView_ prefix, so each one stays a correct
         * position into this array after a rebuild. The literal pairs in StyleableIndices do not
         * get that guarantee.
         */
        public static final int[] WaveView = R.styleable.WaveView;
        /**
         * There are nineteen index fields, one per attribute, each named with its R name minus the
         * WaveView_ prefix. backgroundColor here is therefore a position in WaveView, not a color
         * id or color value.
         */
        public static final int backgroundColor = R.styleable.WaveView_backgroundColor;
        public static final int valueColor = R.styleable.WaveView_valueColor;
        public static final int percentColor = R.styleable.WaveView_percentColor;
        public static final int unitColor = R.styleable.WaveView_unitColor;
        public static final int subtitleColor = R.styleable.WaveView_subtitleColor;
        public static final int fillTopColor = R.styleable.WaveView_fillTopColor;
        public static final int fillBottomColor = R.styleable.WaveView_fillBottomColor;
        public static final int strokeStartColor = R.styleable.WaveView_strokeStartColor;
        public static final int strokeEndColor = R.styleable.WaveView_strokeEndColor;
        public static final int highlightUnitColor = R.styleable.WaveView_highlightUnitColor;
        public static final int highlightLabelColor = R.styleable.WaveView_highlightLabelColor;
        /**
         * The highlight fields mirror the plain fill, stroke and wave-size ones and are positions
         * in the same WaveView array.
         */
        public static final int highlightFillTop = R.styleable.WaveView_highlightFillTop;
        public static final int highlightFillBottom = R.styleable.WaveView_highlightFillBottom;
        public static final int highlightStrokeStart = R.styleable.WaveView_highlightStrokeStart;
        public static final int highlightStrokeEnd = R.styleable.WaveView_highlightStrokeEnd;
        /**
         * strokeWidth and waveAmplitude are also positions. The unit of the stored value depends
         * on how the attribute is declared and read, not on this constant.
         */
        public static final int strokeWidth = R.styleable.WaveView_strokeWidth;
        public static final int waveAmplitude = R.styleable.WaveView_waveAmplitude;
        public static final int waveSize = R.styleable.WaveView_waveSize;
        public static final int highlightWaveSize = R.styleable.WaveView_highlightWaveSize;

        private Styleable() {
        }
    }
}

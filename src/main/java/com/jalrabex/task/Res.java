/*
 * Groups integer constants into nested holder classes by kind (Id, Drawable2, Dimen, Color2,
 * Layout, String and Raw), so other code can refer to each value by a field name instead of a bare
 * number. Most fields are static final int fields set from int literals, which makes them
 * compile-time constants that javac copies into every class that reads them. Three fields instead
 * take their value from com.jalrovan.tool.R, so they follow whatever that class holds. No class
 * here has a method or any state beyond these fields, so there is no call order to keep.
 */
package com.jalrabex.task;

/**
 * Declared final with a private constructor, so Res serves only as an outer name for the nested
 * holders and cannot be subclassed.
 */
public final class Res {

    /**
     * Private, so no Res object can be made from outside this class; callers read the nested
     * static fields directly.
     */
    private Res() {
    }

    /**
     * Holds 137 fields: id0 through id135, all literals, plus ad_container. The numeric suffix
     * does not follow the order of the values: id0 is 2131558569 while id1 is 2131558621. So code
     * must never derive one field's value from another by arithmetic on the suffix.
     */
    public static final class Id {
        private Id() {
        }

        /**
         * Being a constant variable, this value is copied into each class that reads it when that
         * class is compiled. Changing the literal here reaches such a class only after it is
         * recompiled too, and a stale compiled class keeps the old number.
         */
        public static final int id0=2131558569;
        public static final int id1=2131558621;
        public static final int id2=2131558570;
        public static final int id3=2131558622;
        public static final int id4=2131558571;
        public static final int id5=2131558623;
        public static final int id6=2131558572;
        public static final int id7=2131558627;
        public static final int id8=2131558573;
        public static final int id9=2131558628;
        public static final int id10=2131558574;
        public static final int id11=2131558629;
        public static final int id12=2131558575;
        public static final int id13=2131558631;
        public static final int id14=2131558576;
        public static final int id15=2131558632;
        public static final int id16=2131558577;
        public static final int id17=2131558633;
        public static final int id18=2131558578;
        public static final int id19=2131558634;
        public static final int id20=2131558579;
        public static final int id21=2131558580;
        public static final int id22=2131558581;
        public static final int id23=2131558582;
        public static final int id24=2131558583;
        public static final int id25=2131558584;
        public static final int id26=2131558585;
        public static final int id27=2131558586;
        public static final int id28=2131558587;
        public static final int id29=2131558588;
        public static final int id30=2131558589;
        public static final int id31=2131558590;
        public static final int id32=2131558591;
        public static final int id33=2131558592;
        public static final int id34=2131558593;
        public static final int id35=2131558594;
        /**
         * Neighbouring values are not contiguous (id35 is 2131558594, id36 is 2131558544, id38 is
         * 2131558423), so walking the list by adding one to a value lands on numbers no field here
         * holds.
         */
        public static final int id36=2131558544;
        public static final int id37=2131558595;
        public static final int id38=2131558423;
        public static final int id39=2131558545;
        public static final int id40=2131558596;
        public static final int id41=2131558529;
        public static final int id42=2131558546;
        public static final int id43=2131558597;
        public static final int id44=2131558547;
        public static final int id45=2131558598;
        public static final int id46=2131558548;
        public static final int id47=2131558599;
        public static final int id48=2131558541;
        public static final int id49=2131558445;
        public static final int id50=2131558600;
        public static final int id51=2131558519;
        public static final int id52=2131558549;
        public static final int id53=2131558601;
        public static final int id54=2131558550;
        public static final int id55=2131558602;
        public static final int id56=2131558551;
        public static final int id57=2131558603;
        public static final int id58=2131558537;
        public static final int id59=2131558552;
        public static final int id60=2131558604;
        public static final int id61=2131558553;
        public static final int id62=2131558605;
        public static final int id63=2131558526;
        public static final int id64=2131558554;
        public static final int id65=2131558606;
        public static final int id66=2131558555;
        public static final int id67=2131558607;
        public static final int id68=2131558556;
        public static final int id69=2131558608;
        public static final int id70=2131558531;
        public static final int id71=2131558557;
        public static final int id72=2131558609;
        public static final int id73=2131558530;
        public static final int id74=2131558558;
        public static final int id75=2131558610;
        public static final int id76=2131558447;
        public static final int id77=2131558500;
        public static final int id78=2131558559;
        public static final int id79=2131558611;
        public static final int id80=2131558424;
        public static final int id81=2131558560;
        public static final int id82=2131558612;
        public static final int id83=2131558561;
        public static final int id84=2131558613;
        public static final int id85=2131558562;
        public static final int id86=2131558614;
        public static final int id87=2131558563;
        public static final int id88=2131558615;
        public static final int id89=2131558502;
        public static final int id90=2131558564;
        public static final int id91=2131558616;
        public static final int id92=2131558565;
        public static final int id93=2131558617;
        public static final int id94=2131558426;
        public static final int id95=2131558566;
        public static final int id96=2131558618;
        public static final int id97=2131558567;
        public static final int id98=2131558619;
        public static final int id99=2131558532;
        public static final int id100=2131558568;
        public static final int id101=2131558620;
        public static final int id102=2131558542;
        public static final int id103=2131558508;
        public static final int id104=2131558523;
        public static final int id105=2131558527;
        public static final int id106=2131558501;
        public static final int id107=2131558534;
        public static final int id108=2131558516;
        public static final int id109=2131558513;
        public static final int id110=2131558535;
        public static final int id111=2131558427;
        public static final int id112=2131558434;
        public static final int id113=2131558446;
        public static final int id114=2131558525;
        public static final int id115=2131558522;
        public static final int id116=2131558428;
        public static final int id117=2131558543;
        public static final int id118=2131558536;
        public static final int id119=2131558539;
        public static final int id120=2131558512;
        public static final int id121=2131558414;
        public static final int id122=2131558533;
        public static final int id123=2131558524;
        public static final int id124=2131558540;
        public static final int id125=2131558518;
        public static final int id126=2131558517;
        public static final int id127=2131558435;
        public static final int id128=2131558528;
        public static final int id129=2131558538;
        public static final int id130=2131558425;
        public static final int id131=2131558504;
        /**
         * Nothing in this class checks that two fields hold different values. Code that compares
         * an int against several of these fields, as in a switch, relies on each value it lists
         * being distinct.
         */
        public static final int id132=2131558401;
        public static final int id133=2131558418;
        public static final int id134=2131558419;
        public static final int id135=2131558402;

        /**
         * Unlike the literals above, this value is read from the field of the same name in
         * com.jalrovan.tool.R.id. Whether it is inlined into callers at compile time depends on
         * how that field is declared. Either way, it always equals that field rather than a number
         * written here.
         */
        public static final int ad_container = com.jalrovan.tool.R.id.ad_container;
    }

    /**
     * Holds fourteen literal constants, drawable0 through drawable13. As in Id, the suffix does
     * not track the value order: drawable1 is 2131231193 but drawable2 is 2131231175.
     */
    public static final class Drawable2 {
        private Drawable2() {
        }

        /**
         * Each field in this block is a compile-time constant, so editing a value needs a rebuild
         * of every class that reads it.
         */
        public static final int drawable0=2131231174;
        public static final int drawable1=2131231193;
        public static final int drawable2=2131231175;
        public static final int drawable3=2131231177;
        public static final int drawable4=2131231178;
        public static final int drawable5=2131231180;
        public static final int drawable6=2131231179;
        public static final int drawable7=2131231127;
        public static final int drawable8=2131231192;
        public static final int drawable9=2131231176;
        public static final int drawable10=2131231124;
        public static final int drawable11=2131231172;
        public static final int drawable12=2131231173;
        public static final int drawable13=2131231126;
    }

    /**
     * Holds nineteen literal constants, dimen0 through dimen18, with the same private-constructor
     * pattern as the other holders.
     */
    public static final class Dimen {
        private Dimen() {
        }

        public static final int dimen0=2131493213;
        public static final int dimen1=2131493221;
        public static final int dimen2=2131493223;
        public static final int dimen3=2131493224;
        public static final int dimen4=2131493214;
        public static final int dimen5=2131493226;
        public static final int dimen6=2131493216;
        public static final int dimen7=2131493225;
        public static final int dimen8=2131493217;
        public static final int dimen9=2131493219;
        public static final int dimen10=2131493222;
        public static final int dimen11=2131493218;
        public static final int dimen12=2131493210;
        public static final int dimen13=2131493220;
        public static final int dimen14=2131493215;
        /**
         * dimen15 is 2131492994, well below the 2131493209 to 2131493226 span of every other field
         * in this group, so a range check built from its neighbours would not include it.
         */
        public static final int dimen15=2131492994;
        public static final int dimen16=2131493211;
        public static final int dimen17=2131493212;
        public static final int dimen18=2131493209;
    }

    /**
     * Holds five literal constants, color0 through color4. The suffix order again differs from the
     * value order: color3 is the largest at 2131099928.
     */
    public static final class Color2 {
        private Color2() {
        }

        public static final int color0=2131099694;
        public static final int color1=2131099682;
        public static final int color2=2131099698;
        public static final int color3=2131099928;
        public static final int color4=2131099692;
    }

    /**
     * Mixes one literal constant with two values copied from com.jalrovan.tool.R.layout. layout0
     * is fixed in this file, while activity_change and task_fragment_main always match the fields
     * of the same names in that class.
     */
    public static final class Layout {
        private Layout() {
        }

        public static final int layout0=2130837517;

        /**
         * Copies com.jalrovan.tool.R.layout.activity_change, so code can reach it through
         * Res.Layout without importing the other package's R class.
         */
        public static final int activity_change = com.jalrovan.tool.R.layout.activity_change;
        /**
         * Copies com.jalrovan.tool.R.layout.task_fragment_main, following that field in the same
         * way as activity_change.
         */
        public static final int task_fragment_main = com.jalrovan.tool.R.layout.task_fragment_main;
    }

    /**
     * The name shadows java.lang.String everywhere inside Res. Any code added to Res or its nested
     * classes that writes String gets this holder, so the text type must be written as
     * java.lang.String there. Code outside must write Res.String to reach these constants.
     */
    public static final class String {
        private String() {
        }

        /**
         * Sixty literal constants, string0 through string59. Values fall into two separate bands,
         * for example string0 is 2131297617 and string1 is 2131296554, so adjacent names may be
         * far apart in value.
         */
        public static final int string0=2131297617;
        public static final int string1=2131296554;
        public static final int string2=2131297622;
        public static final int string3=2131297579;
        public static final int string4=2131297646;
        public static final int string5=2131297647;
        public static final int string6=2131297650;
        public static final int string7=2131297613;
        public static final int string8=2131296578;
        public static final int string9=2131297569;
        public static final int string10=2131297651;
        public static final int string11=2131297652;
        public static final int string12=2131297657;
        public static final int string13=2131297609;
        public static final int string14=2131297664;
        public static final int string15=2131297671;
        public static final int string16=2131297576;
        public static final int string17=2131297672;
        public static final int string18=2131297581;
        public static final int string19=2131297580;
        public static final int string20=2131296580;
        public static final int string21=2131296583;
        public static final int string22=2131296563;
        public static final int string23=2131297212;
        public static final int string24=2131296565;
        public static final int string25=2131297589;
        public static final int string26=2131297615;
        public static final int string27=2131297490;
        public static final int string28=2131297571;
        public static final int string29=2131297577;
        public static final int string30=2131297210;
        public static final int string31=2131297601;
        public static final int string32=2131297563;
        public static final int string33=2131297562;
        public static final int string34=2131297607;
        public static final int string35=2131296566;
        public static final int string36=2131296576;
        public static final int string37=2131296579;
        public static final int string38=2131297573;
        public static final int string39=2131297570;
        public static final int string40=2131296575;
        public static final int string41=2131297616;
        public static final int string42=2131297608;
        public static final int string43=2131297611;
        public static final int string44=2131297546;
        public static final int string45=2131296402;
        public static final int string46=2131297591;
        public static final int string47=2131297572;
        public static final int string48=2131297612;
        public static final int string49=2131297566;
        public static final int string50=2131297564;
        public static final int string51=2131296577;
        public static final int string52=2131297578;
        public static final int string53=2131297610;
        public static final int string54=2131296564;
        public static final int string55=2131297213;
        public static final int string56=2131296334;
        public static final int string57=2131296503;
        public static final int string58=2131296553;
        public static final int string59=2131296376;
    }

    /**
     * Holds two literal constants, raw0 and raw1, with the same private-constructor pattern as the
     * other holders.
     */
    public static final class Raw {
        private Raw() {
        }

        /**
         * raw0 is 2131820632 and raw1 is 2131820991. Like every literal here, these are inlined
         * into reading classes at compile time.
         */
        public static final int raw0=2131820632;
        public static final int raw1=2131820991;
    }
}

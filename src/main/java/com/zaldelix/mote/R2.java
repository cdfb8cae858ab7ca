/*
 * Holds integer resource constants sorted into small final holder classes, one per resource kind,
 * and nothing can instantiate them. Callers read them as qualified names such as drawable.res05 or
 * layout.res12. The styleable holder links to attr: its two arrays list attr values, and its plain
 * int fields are positions inside those arrays. Every field is a static final primitive set from a
 * constant expression, except the two arrays. So Java copies these values into the code of each
 * caller at compile time.
 */
package com.zaldelix.mote;

public final class R2 {
    /**
     * The private constructor, and the one in each nested class, stops any instance from being
     * made, so the members can only be reached statically.
     */
    private R2() {
    }

    /**
     * Animation resource IDs
     */
    public static final class anim {
        /**
         * The same field name in different holders names an unrelated value. For example,
         * anim.res21 is 0x7f010040 and color.res21 is 0x7f060039, so a reference must always carry
         * its holder name.
         */
        public static final int res21 = 0x7f010040;
        public static final int res24 = 0x7f010041;

        private anim() {
        }
    }

    /**
     * Attribute IDs
     */
    public static final class attr {
        /**
         * Every value in this holder shares the upper half 0x7f04, and each holder keeps its own
         * shared upper half. The styleable arrays below are built from these exact numbers, so
         * changing one here without changing the matching array entry breaks the link between
         * them.
         */
        public static final int res01 = 0x7f040385;
        public static final int res05 = 0x7f040386;
        public static final int res07 = 0x7f040397;
        public static final int res12 = 0x7f0403b8;
        public static final int res15 = 0x7f0403c7;
        public static final int res17 = 0x7f04036a;
        public static final int res19 = 0x7f040387;
        public static final int res21 = 0x7f040157;
        public static final int res22 = 0x7f04036c;
        public static final int res23 = 0x7f040384;
        public static final int res24 = 0x7f040183;

        private attr() {
        }
    }

    /**
     * IDs of color values
     */
    public static final class color {
        /**
         * Only two entries, which share their names with the anim entries but not their values.
         */
        public static final int res21 = 0x7f060039;
        public static final int res24 = 0x7f06003a;

        private color() {
        }
    }

    /**
     * IDs of drawable resources
     */
    public static final class drawable {
        /**
         * The declaration order does not follow the numeric order. For example, res05 (0x7f080074)
         * is smaller than res04 (0x7f08007e), so neither field names nor positions say anything
         * about value order.
         */
        public static final int res01 = 0x7f080070;
        public static final int res02 = 0x7f08007b;
        public static final int res03 = 0x7f08007d;
        public static final int res04 = 0x7f08007e;
        public static final int res05 = 0x7f080074;
        public static final int res06 = 0x7f08008e;
        public static final int res07 = 0x7f080076;
        public static final int res08 = 0x7f0800be;
        public static final int res09 = 0x7f08007f;
        public static final int res10 = 0x7f0801ce;
        public static final int res11 = 0x7f0801cd;
        public static final int res12 = 0x7f080077;
        public static final int res13 = 0x7f080079;
        public static final int res14 = 0x7f08007c;
        public static final int res15 = 0x7f080078;
        public static final int res16 = 0x7f0801ad;
        public static final int res17 = 0x7f08006c;
        public static final int res18 = 0x7f08007a;
        public static final int res19 = 0x7f080075;
        public static final int res20 = 0x7f08008f;
        public static final int res21 = 0x7f080065;
        public static final int res22 = 0x7f08006d;
        public static final int res23 = 0x7f08006e;
        public static final int res24 = 0x7f080068;

        private drawable() {
        }
    }

    /**
     * View IDs
     */
    public static final class id {
        /**
         * Names from res25 up appear only in this holder and sit among the lower-numbered names
         * without any numeric pattern.
         */
        public static final int res01 = 0x7f090120;
        public static final int res02 = 0x7f0903be;
        public static final int res25 = 0x7f090520;
        public static final int res26 = 0x7f090558;
        public static final int res03 = 0x7f090435;
        public static final int res04 = 0x7f090448;
        public static final int res05 = 0x7f090127;
        public static final int res06 = 0x7f0904a1;
        public static final int res07 = 0x7f09015a;
        public static final int res08 = 0x7f0904d2;
        public static final int res27 = 0x7f090542;
        public static final int res28 = 0x7f09055f;
        public static final int res09 = 0x7f090453;
        public static final int res10 = 0x7f09050b;
        public static final int res11 = 0x7f090507;
        public static final int res12 = 0x7f0903b6;
        public static final int res13 = 0x7f0903b8;
        public static final int res14 = 0x7f0903bf;
        public static final int res29 = 0x7f090557;
        public static final int res30 = 0x7f090523;
        public static final int res15 = 0x7f0903b7;
        public static final int res16 = 0x7f090505;
        public static final int res17 = 0x7f0900f7;
        public static final int res31 = 0x7f09054e;
        public static final int res32 = 0x7f090516;
        public static final int res33 = 0x7f09050c;
        public static final int res18 = 0x7f0903b9;
        public static final int res34 = 0x7f090583;
        public static final int res19 = 0x7f090128;
        public static final int res20 = 0x7f0904a2;
        public static final int res21 = 0x7f09006e;
        public static final int res22 = 0x7f0900f9;
        public static final int res23 = 0x7f090109;
        public static final int res24 = 0x7f0900b0;

        private id() {
        }
    }

    /**
     * IDs of layout resources
     */
    public static final class layout {
        /**
         * Because these are compile-time constants, a caller built against an older value keeps
         * that old value until the caller itself is recompiled.
         */
        public static final int res01 = 0x7f0c002f;
        public static final int res02 = 0x7f0c004f;
        public static final int res03 = 0x7f0c0051;
        public static final int res04 = 0x7f0c0074;
        public static final int res05 = 0x7f0c0030;
        public static final int res06 = 0x7f0c0078;
        public static final int res07 = 0x7f0c0032;
        public static final int res08 = 0x7f0c007f;
        public static final int res09 = 0x7f0c0076;
        public static final int res12 = 0x7f0c0035;
        public static final int res13 = 0x7f0c0047;
        public static final int res14 = 0x7f0c0050;
        public static final int res15 = 0x7f0c003b;
        public static final int res16 = 0x7f0c0081;
        public static final int res17 = 0x7f0c002c;
        public static final int res18 = 0x7f0c004e;
        public static final int res19 = 0x7f0c0031;
        public static final int res20 = 0x7f0c007e;
        public static final int res21 = 0x7f0c001f;
        public static final int res22 = 0x7f0c002d;
        public static final int res23 = 0x7f0c002e;
        public static final int res24 = 0x7f0c0020;

        private layout() {
        }
    }

    /**
     * IDs of mipmap resources
     */
    public static final class mipmap {
        /**
         * Values here share the upper half 0x7f0d and, like the layout holder, run from res01 to
         * res24 without a strict one-to-one match in names.
         */
        public static final int res01 = 0x7f0d0031;
        public static final int res02 = 0x7f0d0049;
        public static final int res03 = 0x7f0d004e;
        public static final int res04 = 0x7f0d0052;
        public static final int res05 = 0x7f0d003e;
        public static final int res06 = 0x7f0d005f;
        public static final int res07 = 0x7f0d0044;
        public static final int res08 = 0x7f0d0061;
        public static final int res09 = 0x7f0d005a;
        public static final int res11 = 0x7f0d0063;
        public static final int res12 = 0x7f0d0045;
        public static final int res13 = 0x7f0d0047;
        public static final int res14 = 0x7f0d004d;
        public static final int res15 = 0x7f0d0046;
        public static final int res16 = 0x7f0d0062;
        public static final int res17 = 0x7f0d0006;
        public static final int res18 = 0x7f0d0048;
        public static final int res19 = 0x7f0d0043;
        public static final int res20 = 0x7f0d0060;
        public static final int res21 = 0x7f0d0004;
        public static final int res22 = 0x7f0d0007;
        public static final int res23 = 0x7f0d0008;
        public static final int res24 = 0x7f0d0005;

        private mipmap() {
        }
    }

    /**
     * IDs of style values
     */
    public static final class style {
        /**
         * Eight entries whose names match names in the attr holder, but each value lies in the
         * 0x7f10 range, so the two holders never share a number.
         */
        public static final int res01 = 0x7f1000c3;
        public static final int res05 = 0x7f1000c4;
        public static final int res17 = 0x7f1000b5;
        public static final int res19 = 0x7f1000c5;
        public static final int res21 = 0x7f10001c;
        public static final int res22 = 0x7f1000b6;
        public static final int res23 = 0x7f1000ba;
        public static final int res24 = 0x7f1000b3;

        private style() {
        }
    }

    /**
     * IDs of xml resources
     */
    public static final class xml {
        /**
         * This is the holder's only member.
         */
        public static final int res21 = 0x7f110000;

        private xml() {
        }
    }

    /**
     * Styleable attribute arrays and the indices into them
     */
    public static final class styleable {
        /**
         * The plain int fields are array positions, not resource values. They range from 0 to 6,
         * so values 4, 5 and 6 fit only the seven-entry res21 array, while res07 has four entries,
         * at positions 0 to 3.
         */
        public static final int res01 = 4;
        public static final int res05 = 5;
        public static final int res12 = 0;
        public static final int res13 = 2;
        public static final int res15 = 1;
        public static final int res17 = 1;
        public static final int res18 = 3;
        public static final int res19 = 6;
        /**
         * The entries rise strictly and each equals an attr constant. For example, position 3
         * holds 0x7f04036c, which equals attr.res22, and position 0 holds 0x7f040157, which equals
         * attr.res21. An index above 6 would throw ArrayIndexOutOfBoundsException on read.
         */
        public static final int[] res21
                = {0x7f040157
                , 0x7f040183
                , 0x7f04036a
                , 0x7f04036c
                , 0x7f040397
                , 0x7f0403b8
                , 0x7f0403c7
        };
        /**
         * Several index names share a value. Both res22 and res13 are 2, and both res24 and res12
         * are 0, so they read the same slot of whichever array they are applied to.
         */
        public static final int res22 = 2;
        public static final int res23 = 3;
        public static final int res24 = 0;
        /**
         * These four entries are the consecutive values 0x7f040384 to 0x7f040387, which equal
         * attr.res23, attr.res01, attr.res05 and attr.res19 in that order. So index 1 yields
         * 0x7f040385.
         */
        public static final int[] res07 = {0x7f040384
                , 0x7f040385
                , 0x7f040386
                , 0x7f040387
        };

        /**
         * The final keyword and the private constructor together leave the array fields as the
         * only non-constant members of this holder.
         */
        private styleable() {
        }
    }
}

package com.ixteren.barcode;

//barcode types
public interface IBarCode {
    // Linear Code
    int CODABAR = 1;
    int CODE11 = 2;
    int CODE25 = 3;
    int CODE39 = 4;
    int CODE39EX = 5;
    int CODE93 = 6;
    int CODE128 = 7;
    int CODE128A = 8;
    int CODE128B = 9;
    int CODE128C = 10;
    int EAN8 = 11;
    int EAN8_2 = 12;
    int EAN8_5 = 13;
    int EAN13 = 14;
    int EAN13_2 = 15;
    int EAN13_5 = 16;
    int EAN128 = 17;
    int ISBN = 18;
    int ISBN_2 = 19;
    int ISBN_5 = 20;
    int ISSN = 21;
    int ISSN_2 = 22;
    int ISSN_5 = 23;
    int ITF14 = 24;
    int INTERLEAVED25 = 25;
    int IDENTCODE = 26;
    int LEITCODE = 27;
    int MSI = 28;
    int MSI10 = 29;
    int MSI11 = 30;
    int MSI1010 = 31;
    int MSI1110 = 32;
    int ONECODE = 33;
    int PLANET = 34;
    int POSTNET = 35;
    int RM4SCC = 36;
    int UPCA = 37;
    int UPCA_2 = 38;
    int UPCA_5 = 39;
    int UPCE = 40;
    int UPCE_2 = 41;
    int UPCE_5 = 42;

    // Matrix Code
    int QRCODE = 201;
    /**
     * Matrix types use their own range from 201, clear of the linear codes, so new linear types
     * can be added below 201 without clashing.
     */
    int DATAMATRIX = 202;
    int PDF417 = 203;

// BarCode settings

    // BarCode BarUOM values
    int UOM_PIXEL = 0; // Selects size and margin in pixels
    /**
     * Only these three values select a unit. Sizes and margins set on a barcode are read in
     * whichever unit is chosen here.
     */
    int UOM_CM = 1; // Selects size and margin in centimeters
    int UOM_INCH = 2; // Selects size and margin in inches

    // BarCode Rotate values
    int ROTATE_0 = 0; // rotated 0° (normal)
    /**
     * These are indexes, not degrees: ROTATE_90 is 1, ROTATE_270 is 3.
     */
    int ROTATE_90 = 1; // rotated 90° (clockwise)
    int ROTATE_180 = 2; // rotated 180° (upside down)
    int ROTATE_270 = 3; // rotated 270° (counter-clockwise)

    // ECI values
    int ECI_UNSPECIFIED = -1;
    /**
     * -1 means no ECI was chosen; otherwise a value runs from 0 up to this six-digit maximum.
     */
    int ECI_MAX_VALUE = 999999;
    int ECI_DEFAULT = 3; // ECI 000003 = ISO8859-1

    // FNC1 values
    int FNC1_NONE = 0; // GS1 FNC1 none

    // BearerBar values:
    int BEARERBAR_UNSPECIFIED = -1;
    /**
     * Unspecified (-1) is kept distinct from an explicit "no bearer bar" (0).
     */
    int BEARERBAR_NONE = 0; // No Bearer Bar
    int BEARERBAR_FRAME = 1; // Box Frame Bearer Bar
    int BEARERBAR_TOPBOTTOM = 2; // Top/Bottom only Bearer Bar

    // Data Matrix settings

    // Data Matrix data mode values
    int DM_MODE_AUTO = 0;
    int DM_MODE_ASCII = 1;
    int DM_MODE_C40 = 2;
    int DM_MODE_TEXT = 3;
    int DM_MODE_X12 = 4;
    int DM_MODE_EDIFACT = 5;
    int DM_MODE_BASE256 = 6;
    int DM_MODE_CUSTOMER = 7;

    // Data Matrix format mode values
    int DM_FORMAT_10X10 = 0;
    /**
     * Format values are indexes, not sizes: 10x10 is 0 and 144x144 is 23, with each step a larger
     * square.
     */
    int DM_FORMAT_12X12 = 1;
    int DM_FORMAT_14X14 = 2;
    int DM_FORMAT_16X16 = 3;
    int DM_FORMAT_18X18 = 4;
    int DM_FORMAT_20X20 = 5;
    int DM_FORMAT_22X22 = 6;
    int DM_FORMAT_24X24 = 7;
    int DM_FORMAT_26X26 = 8;
    int DM_FORMAT_32X32 = 9;
    int DM_FORMAT_36X36 = 10;
    int DM_FORMAT_40X40 = 11;
    int DM_FORMAT_44X44 = 12;
    int DM_FORMAT_48X48 = 13;
    int DM_FORMAT_52X52 = 14;
    int DM_FORMAT_64X64 = 15;
    int DM_FORMAT_72X72 = 16;
    int DM_FORMAT_80X80 = 17;
    int DM_FORMAT_88X88 = 18;
    int DM_FORMAT_96X96 = 19;
    int DM_FORMAT_104X104 = 20;
    int DM_FORMAT_120X120 = 21;
    int DM_FORMAT_132X132 = 22;
    int DM_FORMAT_144X144 = 23;
    /**
     * From 24 to 29 the formats are rectangular rather than square.
     */
    int DM_FORMAT_8X18 = 24;
    int DM_FORMAT_8X32 = 25;
    int DM_FORMAT_12X26 = 26;
    int DM_FORMAT_12X36 = 27;
    int DM_FORMAT_16X36 = 28;
    int DM_FORMAT_16X48 = 29;

    // Data Matrix FNC1 values
    int DM_FNC1_ENABLE = 1;

    // QR Code settings

    // QR Code data mode values
    int QR_MODE_AUTO = 0;
    int QR_MODE_ALPHANUMERIC = 1;   // Alphanumeric
    int QR_MODE_BYTE = 2;           // Byte encoding; Contains full 8-bit range
    int QR_MODE_NUMERIC = 3;        // Numeric
    int QR_MODE_KANJI = 4;          // Kanji, Double-byte encoding for dual-byte chars
    int QR_MODE_CUSTOMER = 5;       // User specified encodation

    // QR Code Ecl values
    int QR_ECL_L = 0; // Recovery capacity: 7%
    int QR_ECL_M = 1; // Recovery capacity: 15%
    int QR_ECL_Q = 2; // Recovery capacity: 25%
    int QR_ECL_H = 3; // Recovery capacity: 30%

    // QR_FNC1 values
    int QR_FNC1_1ST_POS = 1; // GS1 StD FNC1 first position
    int QR_FNC1_2ND_POS = 2; // GS1 StD FNC1 second position

    // PDF417 settings

    // PDF417 data mode values
    int PDF417_MODE_AUTO = 0;
    int PDF417_MODE_TEXT = 1;
    int PDF417_MODE_BYTE = 2;
    int PDF417_MODE_NUMERIC = 3;
    int PDF417_MODE_CUSTOMER = 4;

    // PDF417 error correction level (ECL) values
    int PDF417_ECL_0 = 0;
    /**
     * The level constant equals its number, so PDF417_ECL_n is n for n from 0 to 8.
     */
    int PDF417_ECL_1 = 1;
    int PDF417_ECL_2 = 2;
    int PDF417_ECL_3 = 3;
    int PDF417_ECL_4 = 4;
    int PDF417_ECL_5 = 5;
    int PDF417_ECL_6 = 6;
    int PDF417_ECL_7 = 7;
    int PDF417_ECL_8 = 8;



}

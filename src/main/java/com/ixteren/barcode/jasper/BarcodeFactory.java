/*
 * Builds ready-to-use barcode renderers for report templates. Every factory method creates a new
 * BarCode, copies its arguments into it through setters, and returns it as the IRenderer it
 * implements. No state is kept between calls, so each returned renderer is independent of the
 * others. Overloads for one symbology add settings step by step, and any setting an overload
 * leaves out keeps whatever value the BarCode constructor gives it. The linear methods take the
 * symbology from the caller, while the Data Matrix, PDF417 and QR methods set the type to the
 * matching IBarCode constant themselves.
 */
package com.ixteren.barcode.jasper;

import com.ixteren.barcode.BarCode;
import com.ixteren.barcode.IBarCode;

/**
 * Static class to easily create barcodes in Jasper
 */
public class BarcodeFactory {

    /**
     * Create a linear bar code with default values.
     * @see {@link BarCode#setData(java.lang.String)}
     * @see {@link BarCode#setType(int)}
     * @param symbology - Type of barcode
     * @param data - Barcode content.
     * @return the barcode renderer
     */
    public static IRenderer createLinear(int symbology, String data) {
        // A new instance is made on every call, so two report fields built from this factory never
        // share settings.
        BarCode barCode = new BarCode();
        barCode.setData(data);
        barCode.setType(symbology);
        return barCode;
    }
    
    /**
     * This is the default linear setup plus the checksum flag; size, margins, resolution and text
     * display all stay at BarCode defaults.
     */
    public static IRenderer createLinear(int symbology, String data, boolean applyChecksum) {
        BarCode barCode = new BarCode();
        barCode.setData(data);
        barCode.setType(symbology);
        barCode.setApplyChecksum(applyChecksum);
        return barCode;
    }

    /**
     * @param symbology
     * @param data
     * @param supData - supplementary data
     * @return the barcode renderer
     */
    public static IRenderer createLinear(int symbology, String data, String supData) {
        // The supplementary string is kept apart from the main data and stored through its own
        // setter; the checksum flag is left at its default here.
        BarCode barCode = new BarCode();
        barCode.setData(data);
        barCode.setType(symbology);
        barCode.setSupData(supData);
        return barCode;
    }
    
    public static IRenderer createLinear(int symbology, String data, String supData, boolean applyChecksum) {
        BarCode barCode = new BarCode();
        barCode.setData(data);
        barCode.setType(symbology);
        barCode.setSupData(supData);
        barCode.setApplyChecksum(applyChecksum);
        return barCode;
    }

    /**
     * The caller's width is stored through setX and the height through setY. Each of the four
     * margins is set separately, unlike the matrix overloads, which take a single margin value. No
     * unit of measure is set here, so these floats are read in whatever unit the BarCode already
     * has.
     */
    public static IRenderer createLinear(int symbology, String data, String supData, float width, float height,
            float leftMargin, float rightMargin, float topMargin, float bottomMargin, int resolution,
            boolean displayText, boolean applyChecksum) {
        BarCode barCode = new BarCode();
        barCode.setData(data);
        barCode.setType(symbology);
        barCode.setSupData(supData);
        barCode.setY(height);
        barCode.setX(width);
        barCode.setLeftMargin(leftMargin);
        barCode.setRightMargin(rightMargin);
        barCode.setTopMargin(topMargin);
        barCode.setBottomMargin(bottomMargin);
        barCode.setResolution(resolution);
        barCode.setDisplayText(displayText);
        barCode.setApplyChecksum(applyChecksum);

        return barCode;
    }

    /**
     * The data mode and format mode are raw ints meant to come from IBarCode's DM_MODE_ and
     * DM_FORMAT_ constants, for example DM_MODE_ASCII = 1 with DM_FORMAT_16X16 = 3. Neither value
     * is range-checked here.
     */
    public static IRenderer createDataMatrix(String data, int dataMode, int formatMode) {
        BarCode barCode = new BarCode();
        barCode.setType(IBarCode.DATAMATRIX);
        barCode.setData(data);
        barCode.setDataMatrixDataMode(dataMode);
        barCode.setDataMatrixFormatMode(formatMode);

        return barCode;
    }

    public static IRenderer createDataMatrix(String data, int dataMode, int formatMode, float scale) {
        BarCode barCode = new BarCode();
        barCode.setType(IBarCode.DATAMATRIX);
        barCode.setData(data);
        barCode.setDataMatrixDataMode(dataMode);
        barCode.setDataMatrixFormatMode(formatMode);
        // The scale is stored through setX, the same setter that the linear overloads use for
        // width.
        barCode.setX(scale);

        return barCode;
    }

    public static IRenderer createDataMatrix(String data, int dataMode, int formatMode, int resolution, float width,
            boolean autoSize, float margins) {
        BarCode barCode = new BarCode();
        barCode.setType(IBarCode.DATAMATRIX);
        barCode.setData(data);
        barCode.setDataMatrixDataMode(dataMode);
        barCode.setDataMatrixFormatMode(formatMode);
        barCode.setResolution(resolution);
        barCode.setX(width);
        barCode.setProcessTilde(autoSize);
        // One margins value is applied to every side, so passing 2 gives left, right, top and
        // bottom margins of 2 each.
        barCode.setLeftMargin(margins);
        barCode.setRightMargin(margins);
        barCode.setTopMargin(margins);
        barCode.setBottomMargin(margins);

        return barCode;
    }

    /**
     * Only the type, data and PDF417 data mode are set; rows, columns, error correction level and
     * sizing keep their BarCode defaults.
     */
    public static IRenderer createPDF417(String data, int mode) {
        BarCode barCode = new BarCode();
        barCode.setType(IBarCode.PDF417);
        barCode.setData(data);
        barCode.setPdf417DataMode(mode);

        return barCode;
    }

    /**
     * The rows and columns arguments set the PDF417 row and column counts, xye sets the X-to-Y
     * ratio, and each margin is set on its own side.
     */
    public static IRenderer createPDF417(String data, int dataMode, int rows, int columns, float width, int xye,
            float lMargin, float rMargin, float tMargin, float bMargin) {
        BarCode barCode = new BarCode();
        barCode.setType(IBarCode.PDF417);
        barCode.setData(data);
        barCode.setPdf417DataMode(dataMode);
        barCode.setPdf417RowCount(rows);
        barCode.setPdf417ColumnCount(columns);
        barCode.setX(width);
        barCode.setPdf417XtoYRatio(xye);
        barCode.setLeftMargin(lMargin);
        barCode.setRightMargin(rMargin);
        barCode.setTopMargin(tMargin);
        barCode.setBottomMargin(bMargin);

        return barCode;
    }

    public static IRenderer createPDF417(String data, int dataMode, int rows, int columns, float width, int xye,
            float lMargin, float rMargin, float tMargin, float bMargin, int ecl, boolean trun) {
        BarCode barCode = new BarCode();
        barCode.setType(IBarCode.PDF417);
        barCode.setData(data);
        barCode.setPdf417DataMode(dataMode);
        barCode.setPdf417RowCount(rows);
        barCode.setPdf417ColumnCount(columns);
        barCode.setX(width);
        barCode.setPdf417XtoYRatio(xye);
        barCode.setLeftMargin(lMargin);
        barCode.setRightMargin(rMargin);
        barCode.setTopMargin(tMargin);
        barCode.setBottomMargin(bMargin);
        // ecl is meant to be one of PDF417_ECL_0 through PDF417_ECL_8, and trun is stored through
        // setPdf417Truncated; neither value is validated here.
        barCode.setPdf417Ecl(ecl);
        barCode.setPdf417Truncated(trun);

        return barCode;
    }

    public static IRenderer createPDF417(String data, int dataMode, int rows, int columns, float width, int xye,
            float lMargin, float rMargin, float tMargin, float bMargin, int ecl, boolean trun, boolean structure,
            int fileId, int segmentIndex, int segmentCount) {
        BarCode barCode = new BarCode();
        barCode.setType(IBarCode.PDF417);
        barCode.setData(data);
        barCode.setPdf417DataMode(dataMode);
        barCode.setPdf417RowCount(rows);
        barCode.setPdf417ColumnCount(columns);
        barCode.setX(width);
        barCode.setPdf417XtoYRatio(xye);
        barCode.setLeftMargin(lMargin);
        barCode.setRightMargin(rMargin);
        barCode.setTopMargin(tMargin);
        barCode.setBottomMargin(bMargin);
        barCode.setPdf417Ecl(ecl);
        barCode.setPdf417Truncated(trun);
        // The structure flag switches grouping on. fileId, segmentIndex and segmentCount are
        // stored as the group id, the group item id and the group item count, so several symbols
        // can be marked as parts of one group.
        barCode.setGroupEnabled(structure);
        barCode.setGroupItemCount(segmentCount);
        barCode.setGroupItemId(segmentIndex);
        barCode.setGroupId(fileId);

        return barCode;
    }

    /**
     * The version is forwarded unchanged. The mode is meant to come from the QR_MODE_ constants,
     * such as QR_MODE_AUTO = 0 or QR_MODE_NUMERIC = 3.
     */
    public static IRenderer createQRCode(String data, int mode, int version) {
        BarCode barCode = new BarCode();
        barCode.setType(IBarCode.QRCODE);
        barCode.setData(data);
        barCode.setQrCodeDataMode(mode);
        barCode.setQrCodeVersion(version);

        return barCode;
    }

    /**
     * ecl picks the recovery level from the QR_ECL_ constants, for example QR_ECL_M = 1 for about
     * 15 percent recovery capacity.
     */
    public static IRenderer createQRCode(String data, int mode, int version, int ecl) {
        BarCode barCode = new BarCode();
        barCode.setType(IBarCode.QRCODE);
        barCode.setData(data);
        barCode.setQrCodeDataMode(mode);
        barCode.setQrCodeVersion(version);
        barCode.setQrCodeEcl(ecl);

        return barCode;
    }

    public static IRenderer createQRCode(String data, int mode, int version, int ecl, float width, float margins) {
        BarCode barCode = new BarCode();
        barCode.setType(IBarCode.QRCODE);
        barCode.setData(data);
        barCode.setQrCodeDataMode(mode);
        barCode.setQrCodeVersion(version);
        barCode.setQrCodeEcl(ecl);
        // As in the Data Matrix overloads, the width goes to setX and the single margins value is
        // copied to all four sides.
        barCode.setX(width);
        barCode.setLeftMargin(margins);
        barCode.setRightMargin(margins);
        barCode.setTopMargin(margins);
        barCode.setBottomMargin(margins);

        return barCode;
    }

    public static IRenderer createQRCode(String data, int mode, int version, int ecl, boolean structure, int fileId,
            int segmentIndex) {
        BarCode barCode = new BarCode();
        barCode.setType(IBarCode.QRCODE);
        barCode.setData(data);
        barCode.setQrCodeDataMode(mode);
        barCode.setQrCodeVersion(version);
        barCode.setQrCodeEcl(ecl);
        // The structure flag is passed to setGroupEnabled; no margins or scale are set, so those
        // keep their defaults.
        barCode.setGroupEnabled(structure);
        barCode.setGroupItemCount(fileId);
        barCode.setGroupItemId(segmentIndex);

        return barCode;
    }

    public static IRenderer createQRCode(String data, int mode, int version, int ecl, int fnc1Mode,
            byte applicationIdentifier) {
        BarCode barCode = new BarCode();
        barCode.setType(IBarCode.QRCODE);
        barCode.setData(data);
        barCode.setQrCodeDataMode(mode);
        barCode.setQrCodeVersion(version);
        barCode.setQrCodeEcl(ecl);
        // fnc1Mode is meant to be FNC1_NONE = 0, QR_FNC1_1ST_POS = 1 or QR_FNC1_2ND_POS = 2. The
        // application identifier byte is stored through setApplicationIndicator.
        barCode.setFnc1Mode(fnc1Mode);
        barCode.setApplicationIndicator(applicationIdentifier);

        return barCode;
    }

    public static IRenderer createQRCode(String data, int mode, int version, int ecl, boolean structure,
            int fileId, int segmentIndex, int fnc1Mode, byte applicationIdentifier, int eci, boolean autoSize,
            float scale, float margins) {
        BarCode barCode = new BarCode();
        barCode.setType(IBarCode.QRCODE);
        barCode.setData(data);
        barCode.setQrCodeDataMode(mode);
        barCode.setQrCodeVersion(version);
        barCode.setQrCodeEcl(ecl);
        barCode.setGroupEnabled(structure);
        barCode.setGroupItemCount(fileId);
        barCode.setGroupItemId(segmentIndex);
        barCode.setFnc1Mode(fnc1Mode);
        barCode.setApplicationIndicator(applicationIdentifier);
        // The eci value is passed as given. Values such as ECI_DEFAULT = 3 or ECI_UNSPECIFIED = -1
        // come from IBarCode, and the value is not checked against ECI_MAX_VALUE here.
        barCode.setEci(eci);
        barCode.setProcessTilde(autoSize);
        // As in the other QR overload with sizing, the scale goes to setX and one margins value is
        // applied to every side.
        barCode.setX(scale);
        barCode.setLeftMargin(margins);
        barCode.setRightMargin(margins);
        barCode.setTopMargin(margins);
        barCode.setBottomMargin(margins);

        return barCode;
    }
}

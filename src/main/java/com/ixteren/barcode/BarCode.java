/*
 * Collects barcode settings in mutable fields and turns them into a BarcodeRenderer only when a
 * draw method runs. Each draw overload calls buildRenderer. That method hands Data Matrix, QR Code
 * and PDF417 to dedicated builders and configures every other type as a linear symbology. All four
 * build paths finish in applyCommonSettings, which sets margins, size, rotation and the encoding
 * options. The built renderer is kept in a field so the getGeneratedBarcodeImage methods can
 * report its size. Those getters therefore need a draw call first, and they reflect the settings
 * at that call rather than later setter changes.
 */
package com.ixteren.barcode;

import com.barcode.render.core.BarcodeRenderer;
import com.ixteren.barcode.jasper.IRenderer;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

@SuppressWarnings("serial")
/**
 * Provides methods to generate various barcodes.
 */
public class BarCode implements Serializable, IRenderer, IBarCode
{
	/**
	 * Barcode type.
	 */
	private int type;
	/**
	 * Barcode data.
	 */
	private String data;
	/**
	 * Supplement data.
	 */
	private String supData;
	/**
	 * Indicates whether checksum value should be automatically generated.
	 */
	private boolean applyChecksum;
	/**
	 * Unit of measurement.
	 */
	protected int uom;
	/**
	 * X dimension (module width). The default value is 2. 
	 */
	private float xDimension;
	/**
	 * Bar height (Y dimension).
	 */
	private float barHeight;

	/**
	 * Left margin.
	 */
	protected float leftMargin;
	/**
	 * Right margin.
	 */
	protected float rightMargin;
	/**
	 * Top margin.
	 */
	protected float topMargin;
	/**
	 * Bottom margin.
	 */
	protected float bottomMargin;
	/**
	 * Resolution.
	 */
	protected int resolution;
	/**
	 * Rotate angle.
	 */
	protected int rotate;
	/**
	 * Barcode width.
	 */
	protected float barcodeWidth;
	/**
	 * Barcode height.
	 */
	protected float barcodeHeight;
	/**
	 * Indicates whether text should be displayed.
	 */
	private boolean displayText;
	/**
	 * Font used to display barcode content. The default is Font("Arial",0,11).
	 */
	private Font textFont;
	/**
	 * Display start character and stop character. The default value is true.
	 */
	private boolean displayStartStopChar;
	/**
	 * Ratio of wide bar width to narrow bar width. The default value is 2.
	 */
	private float 	wideNarrowRatio;
	/**
	 * Bearer bar, only passed to the renderer for barcode type 24.
	 */
	private int bearerBar;

	// Special handling of ~ character in data.
	protected boolean processTilde = false;
	// ECI, default 3
	protected int eci = ECI_DEFAULT;
	
	// FNC1 mode
	protected int fnc1Mode = FNC1_NONE;
	
	// Application identifier
	protected int applicationIndicator = 0;

	/**
	 * Data Matrix data mode.
	 */
	private int dataMatrixDataMode;
	/**
	 * Data Matrix format mode.
	 */	
	private int dataMatrixFormatMode;
	/**
	 * Qr Code data mode.
	 */	
	private int qrCodeDataMode;
	/**
	 * QrCode ecl mode.
	 */
	private int qrCodeEcl;
	/**
	 * QrCode Version mode. 
	 */
	private int qrCodeVersion;
	/**
	 * PDF417 data mode.
	 */	
	private int pdf417DataMode;
	/**
	 * PDF417 ecl mode.
	 */
	private int pdf417Ecl;
	/**
	 * PDF417 row count.
	 */
	private int pdf417RowCount;
	/**
	 * PDF417 column count mode.
	 */
	private int pdf417ColumnCount;
	/**
	 * PDF417 truncated mode.
	 */
	private boolean pdf417Truncated;
	/**
	 * PDF417 x to y ratio mode.
	 */
	private float pdf417XtoYRatio;
	/**
	 * RSS group enabled mode.
	 */
	private boolean groupEnabled;
	/**
	 * RSS group item count.
	 */
	private int groupItemCount;
	/**
	 * RSS group item id.
	 */
	private int groupItemId;
	/**
	 * RSS group id.
	 */
	private int groupId;
	/**
	 * Barcode renderer.
	 */
	private BarcodeRenderer renderer;

	/**
	 * Renderer starts null, so the generated-image size getters throw NullPointerException until
	 * one of the draw methods has run.
	 */
	public BarCode()
    {
    	this.uom = UOM_PIXEL;

    	this.bottomMargin = 0;
    	this.topMargin = 0;
    	this.rightMargin = 0;
    	this.leftMargin = 0;
    	this.resolution = 72;
    	this.rotate = ROTATE_0;
    	this.barcodeWidth = 0;
    	this.barcodeHeight = 0;
    	renderer = null;

		this.type = -1;
		this.data = "";
		this.supData = "";
		// supData and applyChecksum are only read on the linear path of buildRenderer; the three
		// 2D builders ignore them.
		this.applyChecksum = true;  

		// bearerBar is stored for every type but only forwarded to the renderer when the type is
		// ITF14.
		this.bearerBar = BEARERBAR_NONE; 
		this.displayText = true;
		this.textFont = new Font ("Arial", Font.PLAIN, 11);

		this.xDimension = 2;   
		// barHeight is only sent to linear symbologies; the 2D builders derive their Y dimension
		// from xDimension instead.
		this.barHeight = 75; 

		this.dataMatrixDataMode = DM_MODE_AUTO;
		this.dataMatrixFormatMode = DM_FORMAT_10X10;

		this.qrCodeDataMode = QR_MODE_AUTO;	
		this.qrCodeEcl = QR_ECL_L;	
		this.qrCodeVersion = 1;

		this.pdf417DataMode = PDF417_MODE_TEXT;
		this.pdf417Ecl = PDF417_ECL_2;
		this.pdf417RowCount = 3;
		this.pdf417ColumnCount = 5;
		this.pdf417Truncated = false;	
		// With the default xDimension of 2, this ratio gives a PDF417 row height of 2 / 0.333333,
		// about 6.
		this.pdf417XtoYRatio = 0.333333f;

		this.displayStartStopChar = true; 
		this.wideNarrowRatio = 2;
	}

	/**
	 * Builds a fresh renderer on every call, so settings changed after one draw take effect on the
	 * next. The three 2D types return early through their own builders, which skip linear-only
	 * fields such as supData, checksum, text, font and wide-narrow ratio.
	 */
	protected BarcodeRenderer buildRenderer()
	{
		if(this.type == DATAMATRIX)
		{
			return buildDataMatrixRenderer();
		}
		
		if(this.type == QRCODE)
		{
			return buildQrCodeRenderer();
		}
		
		if(this.type == PDF417)
		{
			return buildPdf417Renderer();
		}

		BarcodeRenderer gen = new BarcodeRenderer();

		gen.setType(toSymbologyCode(this.type));

		gen.setData(this.data);
		gen.setSupData(this.supData);
		gen.setApplyChecksum(this.applyChecksum);

		// Only ITF14 forwards bearerBar and also sends xDimension as both RSS dimensions; every
		// other linear type gets BEARERBAR_NONE whatever bearerBar holds.
		if(this.type == ITF14)
		{
			gen.setBearerBar(this.bearerBar);
			gen.setRssXDimension(this.xDimension);
			gen.setRssYDimension(this.xDimension);
		}
		else
		{
			gen.setBearerBar(BEARERBAR_NONE);
		}
		gen.setDisplayText(this.displayText);
		gen.setTextFont(this.textFont);
		gen.setXDimension(this.xDimension);
		// For linear types the bar height stored by setY becomes the renderer's Y dimension.
		gen.setYDimension(this.barHeight);
		gen.setDisplayStartStopChar(this.displayStartStopChar);
		gen.setWideNarrowRatio(this.wideNarrowRatio);

		// Shared by all four build paths, so margins, size, rotation and encoding options are
		// configured the same way for every type.
		applyCommonSettings(gen);
		return gen;
	}
	// Maps the public barcode type to the renderer's symbology code.
	private int toSymbologyCode(int type)
	{
		// The renderer codes don't follow the case order: ISBN and ISBN_5 map to 13 and 14 but
		// ISBN_2 to 46, and ISSN_5 to 47, so a new entry can't be inferred from its neighbours.
		switch(type)
		{
		case CODABAR:
			return 0;
		case CODE11:
			return 1;
		case CODE25:
			return 2;
		case CODE39:
			return 3;
		case CODE39EX:
			return 4;
		case CODE93:
			return 5;
		case CODE128:
			return 22;
		case CODE128A:
			return 23;
		case CODE128B:
			return 24;
		case CODE128C:
			return 25;
		case EAN8:
			return 7;
		case EAN8_2:
			return 8;
		case EAN8_5:
			return 9;
		case EAN13:
			return 10;
		case EAN13_2:
			return 11;
		case EAN13_5:
			return 12;
		case EAN128:
			return 26;
		case ISBN:
			return 13;
		case ISBN_2:
			return 46;
		case ISBN_5:
			return 14;
		case ISSN:
			return 15;
		case ISSN_2:
			return 16;
		case ISSN_5:
			return 47;
		case ITF14:
			return 18;
		case INTERLEAVED25:
			return 19;
		case IDENTCODE:
			return 20;
		case LEITCODE:
			return 21;
		case MSI:
			return 31;
		case MSI10:
			return 32;
		case MSI11:
			return 33;
		case MSI1010:
			return 34;
		case MSI1110:
			return 35;
		case ONECODE:
			return 36;
		case PLANET:
			return 37;
		case POSTNET:
			return 38;
		case RM4SCC:
			return 39;
		case UPCA:
			return 40;
		case UPCA_2:
			return 41;
		case UPCA_5:
			return 42;
		case UPCE:
			return 43;
		case UPCE_2:
			return 44;
		case UPCE_5:
			return 45;
		// buildRenderer never reaches these three cases because it returns through the dedicated
		// builders first; the codes match the literals those builders pass to setType.
		case QRCODE:			
			return 103;
		case DATAMATRIX:			
			return 102;
		case PDF417:
			return 101;
		// Any type with no case gets 22, the same code CODE128 maps to.
		default:
			return 22;
		}
		
	}
	
	/**
	 * Writes the barcode image to the given stream.
	 * @return boolean
	 */
	public boolean draw(OutputStream out) throws Exception
	{
		// The result is whatever renderer.writeTo reports; the renderer is kept so the size
		// getters describe this drawing.
		renderer = buildRenderer();
		return renderer.writeTo(out);
	}
	/**
	 * Returns the rendered image in memory; BarCodeServlet encodes this result with ImageIO into
	 * its response.
	 */
	public BufferedImage draw() throws Exception
	{
		renderer = buildRenderer();
		return renderer.renderImage();		
	}
	/**
	 * Returns the barcode image as bytes, or null if drawing failed.
	 * @return byte[]
	 */
	public byte[] drawOutputAsBytes() throws Exception
	{
		// The renderer built here is replaced when draw(baos) builds its own, so the bytes and the
		// size getters come from that second renderer; a false result from writeTo yields null.
		renderer = buildRenderer();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		if(this.draw(baos))
			return baos.toByteArray();
		else
			return null;
	}
	/**
	 * Save barcode to the specified image file.
	 * @param outputFileName output file name.
	 * @return boolean
	 */
	public boolean draw(String outputFileName) throws Exception 
	{
		// Whether the file is written, and in what format, is decided by renderer.saveToFile; its
		// boolean is passed back unchanged.
		renderer = buildRenderer();
		return renderer.saveToFile(outputFileName); 
	}

	/**
	 * Use this method inside a program to generate a barcode and draw it without saving to an image file.
	 * @param g Graphics2D used to draw the barcode.
	 * @param rect rectangle in the Graphics2D object.
	 * @throws Exception
	 */
	public void draw(Graphics2D g, Rectangle2D rect) throws Exception
	{
		// Paints directly onto the caller's Graphics2D within rect; nothing is returned, so a
		// failure can only surface as an exception from paint.
		renderer = buildRenderer();
		renderer.paint(g, rect);
	}
	private void applyCommonSettings(BarcodeRenderer gen)
	{
		gen.setProcessTilde(this.processTilde);
		gen.setEci(this.eci);
		gen.setFnc1Mode(this.fnc1Mode);
		gen.setApplicationIndicator(this.applicationIndicator);
		gen.setUom(this.uom);
    	gen.setLeftMargin(this.leftMargin);
    	gen.setRightMargin(this.rightMargin);
    	gen.setTopMargin(this.topMargin);
    	gen.setBottomMargin(this.bottomMargin);
    	gen.setResolution(this.resolution);
    	gen.setRotate(this.rotate);
    	// Width and height handed to the renderer exclude the margins: barcodeWidth 300 with left
    	// and right margins of 10 gives 280. With the default width of 0, any nonzero margin makes
    	// the value negative.
    	gen.setBarcodeWidth(this.barcodeWidth - this.leftMargin - this.rightMargin);
    	gen.setBarcodeHeight(this.barcodeHeight - this.topMargin - this.bottomMargin);
	}
	private BarcodeRenderer buildDataMatrixRenderer()
	{
		BarcodeRenderer gen = new BarcodeRenderer();
		gen.setType(102);
		gen.setData(this.data);
		gen.setDataMode(this.dataMatrixDataMode);
		gen.setFormatMode(this.dataMatrixFormatMode);
		// The grouping fields are shared with QR Code and PDF417; only the group id setter differs
		// per symbology.
		gen.setGroupEnabled(this.groupEnabled);
		gen.setGroupItemCount(this.groupItemCount);
		gen.setGroupItemId(this.groupItemId);
		gen.setDataMatrixGroupId(this.groupId);
		gen.setXDimension(this.xDimension);
		// Y equals X so Data Matrix modules stay square; barHeight is not used here.
		gen.setYDimension(this.xDimension); 
		applyCommonSettings(gen);
		return gen;
	}
	private BarcodeRenderer buildQrCodeRenderer()
	{
		BarcodeRenderer gen = new BarcodeRenderer();
		gen.setType(103);
		gen.setData(this.data);
		gen.setDataMode(this.qrCodeDataMode);
		gen.setEcl(this.qrCodeEcl);
		gen.setGroupEnabled(this.groupEnabled);
		gen.setGroupItemCount(this.groupItemCount);
		gen.setGroupItemId(this.groupItemId);
		gen.setQrCodeGroupId(this.groupId);
		// Version is sent only for QR Code; the other builders never read qrCodeVersion.
		gen.setVersion(this.qrCodeVersion);
		gen.setXDimension(this.xDimension);
		// As with Data Matrix, Y equals X so modules are square.
		gen.setYDimension(this.xDimension); 
		applyCommonSettings(gen);
		return gen;
	}

	/**
	 * Set QR code Kanji data. Each value is written as "~9" followed by the value.
	 * @param data Kanji values.
	 */
	public void setQRCodeKanjiData(int[] data)
	{
		StringBuffer sbBuffer = new StringBuffer();
		
		// A null array returns before data is touched and leaves the previous data in place; an
		// empty array sets data to an empty string.
		if(data == null)
			return;
		
    	int len =data.length;
    	for(int i=0;i<len;i++)
    	{
    		// Values run together with only the marker between them: {1, 23} becomes "~91~923".
    		sbBuffer.append("~9").append(data[i]);
    	}
    	// Replaces any data set earlier with setData rather than appending to it.
    	this.data = sbBuffer.toString();
	}
	private BarcodeRenderer buildPdf417Renderer()
	{
		BarcodeRenderer gen = new BarcodeRenderer();
		gen.setType(101);
		gen.setData(this.data);
		gen.setDataMode(this.pdf417DataMode);
		gen.setEcl(this.pdf417Ecl);
		gen.setRowCount(this.pdf417RowCount);
		gen.setColumnCount(this.pdf417ColumnCount);
		gen.setTruncated(this.pdf417Truncated);
		// PDF417 uses its own group setters on the renderer rather than the shared ones the other
		// 2D builders call.
		gen.setPdf417GroupEnabled(this.groupEnabled);
		gen.setPdf417GroupItemCount(this.groupItemCount);
		gen.setPdf417GroupItemId(this.groupItemId);
		gen.setPdf417GroupId(this.groupId);
		gen.setXDimension(this.xDimension);
		// Row height is X divided by the ratio: the defaults 2 and 0.333333 give about 6, and a
		// ratio of 0 gives float Infinity.
		gen.setYDimension(this.xDimension/this.pdf417XtoYRatio); 
		applyCommonSettings(gen);
		return gen;
	}	
    public boolean isProcessTilde() {
		return processTilde;
	}
	public void setProcessTilde(boolean processTilde) {
		this.processTilde = processTilde;
	}
	
	public int getEci() {
		return eci;
	}
	/**
	 * extended channel interpretation
	 * @param eci
	 */
	public void setEci(int eci) {
		this.eci = eci;
	}
	public int getFnc1Mode() {
		return fnc1Mode;
	}
	/**
	 * FNC1 mode
	 * @param fnc1Mode
	 */
	public void setFnc1Mode(int fnc1Mode) {
		this.fnc1Mode = fnc1Mode;
	}
	public int getApplicationIndicator() {
		return applicationIndicator;
	}
	public void setApplicationIndicator(int applicationIndicator) {
		this.applicationIndicator = applicationIndicator;
	}	
    public int getUOM() {
		return uom;
	}
	public void setUOM(int uom) {
		this.uom = uom;
	} 

    public float getLeftMargin() {
		return leftMargin;
	}
	public void setLeftMargin(float marginLeft) {
		this.leftMargin = marginLeft;
	}

    public float getRightMargin() {
		return rightMargin;
	}
	public void setRightMargin(float marginRight) {
		this.rightMargin = marginRight;
	}

    public float getTopMargin() {
		return topMargin;
	}
	public void setTopMargin(float marginTop) {
		this.topMargin = marginTop;		
	}

	public float getBottomMargin() {
		return bottomMargin;
	}
	public void setBottomMargin(float marginBottom) {
		this.bottomMargin = marginBottom;		
	}

	public int getResolution() {
		return resolution;
	}
	/**
	 * resolution in DPI, default is 72
	 * @param resolution
	 */
	public void setResolution(int resolution) {
		this.resolution = resolution;
	}

    public int getRotate() {
		return rotate;
	}
	public void setRotate(int rotate) {
		this.rotate = rotate;
	}

	public float getBarcodeHeight() {
		return barcodeHeight;
	}
	/**
	 * Total height including top and bottom margins; applyCommonSettings subtracts both before
	 * passing it on.
	 */
	public void setBarcodeHeight(float barcodeHeight) {
		this.barcodeHeight = barcodeHeight;
	}

	public float getBarcodeWidth() {
		return barcodeWidth;
	} 
	/**
	 * Total width including left and right margins; applyCommonSettings subtracts both before
	 * passing it on.
	 */
	public void setBarcodeWidth(float barcodeWidth) {
		this.barcodeWidth = barcodeWidth;
	}

    /**
     * Reads from the renderer kept by the last draw call, so it reports that drawing, not the
     * current settings.
     */
    public float getGeneratedBarcodeImageWidth()
    {
    	return renderer.getImageWidth();
    }

    public float getGeneratedBarcodeImageHeight()
    {
    	return renderer.getImageHeight();
    }
	/**
	 * Pixel counterpart of the size getters, with the same need for a prior draw call.
	 */
	public int getGeneratedBarcodeImageWidthInPixel()
    {
    	return renderer.getImageWidthInPixel();
    }

    public int getGeneratedBarcodeImageHeightInPixel()
    {
    	return renderer.getImageHeightInPixel();
    }
    
	public String getData() {
		return data;
	}
	/**
	 * The same field is also overwritten by setQRCodeKanjiData.
	 */
	public void setData(String data) {
		this.data = data;
	}

	public String getSupData() {
		return supData;
	}
	public void setSupData(String supData) {
		this.supData = supData;
	}

	public int getType() {
		return type;
	}
	/**
	 * buildRenderer checks the type on every draw: the three 2D values pick dedicated builders,
	 * and any other value is mapped through toSymbologyCode.
	 */
	public void setType(int value) {
		this.type = value;
	}

	public boolean isApplyChecksum() {
		return applyChecksum;
	}
	public void setApplyChecksum(boolean applyChecksum) {
		this.applyChecksum = applyChecksum;
	}

	public int getBearerBar() {
		return bearerBar;
	}
	public void setBearerBar(int bearerBar) {
		this.bearerBar = bearerBar;
	}

	public boolean isDisplayText() {
		return displayText;
	}
	public void setDisplayText(boolean displayText) {
		this.displayText = displayText;
	}

	public Font getTextFont() {
		return textFont;
	}
	public void setTextFont(Font textFont) {
		this.textFont = textFont;
	}

	public float getX() {
		return xDimension;
	}
	/**
	 * Module width used by every path: it is also the Y dimension for Data Matrix and QR Code, the
	 * numerator of the PDF417 row height, and both RSS dimensions for ITF14.
	 */
	public void setX(float xDimension) {
		this.xDimension = xDimension;
	}

	public float getY() {
		return barHeight;
	}
	/**
	 * Sets barHeight, which only linear types use.
	 */
	public void setY(float barHeight) {
		this.barHeight = barHeight;
	}


	public boolean isDisplayStartStopChar() {
		return displayStartStopChar;
	}

	public void setDisplayStartStopChar(boolean displayStartStopChar) {
		this.displayStartStopChar = displayStartStopChar;
	}

	public float getWideNarrowRatio() {
		return this.wideNarrowRatio;
	}
	/**
	 * Forwarded only on the linear path; 2D types ignore it.
	 */
	public void setWideNarrowRatio(float wideNarrowRatio) {
		this.wideNarrowRatio = wideNarrowRatio;
	}

	public int getDataMatrixDataMode() {
		return dataMatrixDataMode;
	}

	public void setDataMatrixDataMode(int dataMatrixDataMode) {
		this.dataMatrixDataMode = dataMatrixDataMode;
	}

	public int getDataMatrixFormatMode() {
		return dataMatrixFormatMode;
	}

	public void setDataMatrixFormatMode(int dataMatrixFormatMode) {
		this.dataMatrixFormatMode = dataMatrixFormatMode;
	}

	public boolean isGroupEnabled() {
		return groupEnabled;
	}

	public void setGroupEnabled(boolean groupEnabled) {
		this.groupEnabled = groupEnabled;
	}

	public int getGroupItemCount() {
		return groupItemCount;
	}

	public void setGroupItemCount(int groupItemCount) {
		this.groupItemCount = groupItemCount;
	}

	public int getGroupItemId() {
		return groupItemId;
	}

	public void setGroupItemId(int groupItemId) {
		this.groupItemId = groupItemId;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public int getQrCodeDataMode() {
		return qrCodeDataMode;
	}

	public void setQrCodeDataMode(int qrCodeDataMode) {
		this.qrCodeDataMode = qrCodeDataMode;
	}

	public int getQrCodeEcl() {
		return qrCodeEcl;
	}

	public void setQrCodeEcl(int qrCodeEcl) {
		this.qrCodeEcl = qrCodeEcl;
	}

	public int getQrCodeVersion() {
		return qrCodeVersion;
	}

	public void setQrCodeVersion(int qrCodeVersion) {
		this.qrCodeVersion = qrCodeVersion;
	}

	public int getPdf417DataMode() {
		return pdf417DataMode;
	}

	public void setPdf417DataMode(int pdf417DataMode) {
		this.pdf417DataMode = pdf417DataMode;
	}

	public int getPdf417Ecl() {
		return pdf417Ecl;
	}

	public void setPdf417Ecl(int pdf417Ecl) {
		this.pdf417Ecl = pdf417Ecl;
	}

	public int getPdf417RowCount() {
		return pdf417RowCount;
	}

	public void setPdf417RowCount(int pdf417RowCount) {
		this.pdf417RowCount = pdf417RowCount;
	}

	public int getPdf417ColumnCount() {
		return pdf417ColumnCount;
	}

	public void setPdf417ColumnCount(int pdf417ColumnCount) {
		this.pdf417ColumnCount = pdf417ColumnCount;
	}

	public boolean isPdf417Truncated() {
		return pdf417Truncated;
	}

	public void setPdf417Truncated(boolean truncated) {
		this.pdf417Truncated = truncated;
	}

	public float getPdf417XtoYRatio() {
		return pdf417XtoYRatio;
	}

	/**
	 * xDimension is divided by this value to get the PDF417 row height, so a smaller ratio gives
	 * taller rows.
	 */
	public void setPdf417XtoYRatio(float pdf417XtoYRatio) {
		this.pdf417XtoYRatio = pdf417XtoYRatio;
	}

}

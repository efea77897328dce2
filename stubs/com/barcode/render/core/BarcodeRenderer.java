/*
 * Stand-in for the outside barcode engine com.barcode.render.core.BarcodeRenderer, which no
 * registry serves. It holds only the members that com.ixteren.barcode.BarCode calls and hands the
 * encoding on to Okapi Barcode (uk.org.okapibarcode); units, margins, scaling, rotation and image
 * output are done here with Java2D and ImageIO.
 * Okapi has no call for two settings, so they do not reach the symbol: QR Code FNC1 in second
 * position with its application indicator (fnc1Mode 1, GS1, does), and the Data Matrix data
 * modes (Okapi picks its own encodation).
 */
package com.barcode.render.core;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import uk.org.okapibarcode.backend.*;
import uk.org.okapibarcode.graphics.Color;
import uk.org.okapibarcode.graphics.Rectangle;
import uk.org.okapibarcode.graphics.TextBox;
import uk.org.okapibarcode.output.Java2DRenderer;

public class BarcodeRenderer
{
	private int type;
	private String data = "";
	private String supData = "";
	private boolean applyChecksum;
	private int bearerBar;
	private boolean displayText;
	private Font textFont;
	private float xDimension;
	private float yDimension;
	private boolean displayStartStopChar;
	private float wideNarrowRatio;
	private boolean processTilde;
	private int eci;
	private int fnc1Mode;
	private int uom;
	private float leftMargin;
	private float rightMargin;
	private float topMargin;
	private float bottomMargin;
	private int resolution;
	private int rotate;
	private float barcodeWidth;
	private float barcodeHeight;
	private int dataMode;
	private int formatMode;
	private int ecl;
	private int version;
	private int rowCount;
	private int columnCount;
	private boolean truncated;
	private boolean groupEnabled;
	private int groupItemCount;
	private int groupItemId;
	private int groupId;
	/**
	 * The last image drawn.
	 */
	private BufferedImage image;

	/**
	 * Draws the barcode: the symbol at X and Y (or scaled to the barcode size), margins round it,
	 * then turned by rotate.
	 * @return a black on white RGB image.
	 */
	public BufferedImage renderImage() throws Exception
	{
		float x = toPixels(xDimension);
		Symbol symbol;
		try
		{
			symbol = encode(x, true);
		}
		catch(OkapiInputException e)
		{
			if(type < 101)
				throw e;
			// 2D sizes are minimums: data that does not fit takes a larger symbol.
			symbol = encode(x, false);
		}
		double width = barcodeWidth > 0 ? toPixels(barcodeWidth) : symbol.getWidth() * x;
		double height = barcodeHeight > 0 ? toPixels(barcodeHeight) : symbol.getHeight() * x;
		int left = Math.round(toPixels(leftMargin));
		int top = Math.round(toPixels(topMargin));
		BufferedImage drawn = new BufferedImage(left + (int) Math.round(width) + Math.round(toPixels(rightMargin)),
				top + (int) Math.round(height) + Math.round(toPixels(bottomMargin)), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = drawn.createGraphics();
		g.setColor(java.awt.Color.WHITE);
		g.fillRect(0, 0, drawn.getWidth(), drawn.getHeight());
		g.translate(left, top);
		g.scale(width / symbol.getWidth(), height / symbol.getHeight());
		new Java2DRenderer(g, 1, Color.WHITE, Color.BLACK).render(symbol);
		g.dispose();
		image = rotated(drawn);
		return image;
	}

	private Symbol encode(float x, boolean sizesAsGiven) throws Exception
	{
		String content = processTilde && !(type == 103 && dataMode == 4) ? tilde(data) : data;
		Symbol symbol;
		switch(type)
		{
		case 0:
			symbol = new Codabar();
			if(!content.matches("(?i)[A-D].*[A-D]"))
				content = "A" + content + "A";
			break;
		case 1:
			Code11 code11 = new Code11();
			if(!applyChecksum)
				code11.setCheckDigitCount(0);
			symbol = code11;
			break;
		case 2:
			symbol = new Code2Of5(Code2Of5.ToFMode.INDUSTRIAL);
			break;
		case 3:
			Code3Of9 code39 = new Code3Of9();
			code39.setCheckDigit(applyChecksum ? Code3Of9.CheckDigit.MOD43 : Code3Of9.CheckDigit.NONE);
			symbol = code39;
			break;
		case 4:
			Code3Of9Extended code39Extended = new Code3Of9Extended();
			code39Extended.setCheckDigit(applyChecksum ? Code3Of9Extended.CheckDigit.MOD43 : Code3Of9Extended.CheckDigit.NONE);
			symbol = code39Extended;
			break;
		case 5:
			symbol = new Code93();
			break;
		case 22:
			symbol = new Code128();
			break;
		case 23:
			symbol = new Code128(Code128.CodeSet.A);
			break;
		case 24:
			symbol = new Code128(Code128.CodeSet.B);
			break;
		case 25:
			symbol = new Code128(Code128.CodeSet.C);
			break;
		case 26:
			symbol = new Code128();
			symbol.setDataType(Symbol.DataType.GS1);
			break;
		case 7:
		case 8:
		case 9:
			symbol = new Ean(Ean.Mode.EAN8);
			content = withAddOn(withoutCheckDigit(content, 8), type != 7);
			break;
		case 13:
		case 46:
		case 14:
			String isbn = content.replace("-", "");
			content = isbn.length() == 9 || isbn.length() == 10 ? "978" + isbn.substring(0, 9) : isbn;
			symbol = new Ean(Ean.Mode.EAN13);
			content = withAddOn(withoutCheckDigit(content, 13), type != 13);
			break;
		case 15:
		case 16:
		case 47:
			String issn = content.replace("-", "");
			content = issn.length() == 7 || issn.length() == 8 ? "977" + issn.substring(0, 7) + "00" : issn;
			symbol = new Ean(Ean.Mode.EAN13);
			content = withAddOn(withoutCheckDigit(content, 13), type != 15);
			break;
		case 10:
		case 11:
		case 12:
			symbol = new Ean(Ean.Mode.EAN13);
			content = withAddOn(withoutCheckDigit(content, 13), type != 10);
			break;
		case 40:
		case 41:
		case 42:
			symbol = new Upc(Upc.Mode.UPCA);
			content = withAddOn(withoutCheckDigit(content, 12), type != 40);
			break;
		case 43:
		case 44:
		case 45:
			symbol = new Upc(Upc.Mode.UPCE);
			content = withAddOn(withoutCheckDigit(content, 8), type != 43);
			break;
		case 18:
			symbol = new Code2Of5(Code2Of5.ToFMode.ITF14);
			content = withoutCheckDigit(content, 14);
			break;
		case 19:
			symbol = new Code2Of5(applyChecksum ? Code2Of5.ToFMode.INTERLEAVED_WITH_CHECK_DIGIT : Code2Of5.ToFMode.INTERLEAVED);
			break;
		case 20:
			symbol = new Code2Of5(Code2Of5.ToFMode.DP_IDENTCODE);
			content = withoutCheckDigit(content, 12);
			break;
		case 21:
			symbol = new Code2Of5(Code2Of5.ToFMode.DP_LEITCODE);
			content = withoutCheckDigit(content, 14);
			break;
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
			MsiPlessey msi = new MsiPlessey();
			msi.setCheckDigit(new MsiPlessey.CheckDigit[] { MsiPlessey.CheckDigit.NONE, MsiPlessey.CheckDigit.MOD10,
					MsiPlessey.CheckDigit.MOD11, MsiPlessey.CheckDigit.MOD10_MOD10, MsiPlessey.CheckDigit.MOD11_MOD10 }[type - 31]);
			symbol = msi;
			break;
		case 36:
			symbol = new UspsOneCode();
			break;
		case 37:
			symbol = new Postnet(Postnet.Mode.PLANET);
			break;
		case 38:
			symbol = new Postnet(Postnet.Mode.POSTNET);
			break;
		case 39:
			symbol = new RoyalMail4State();
			break;
		case 101:
			Pdf417 pdf417 = new Pdf417(truncated ? Pdf417.Mode.TRUNCATED : Pdf417.Mode.NORMAL);
			pdf417.setForceByteCompaction(dataMode == 2);
			pdf417.setPreferredEccLevel(ecl);
			pdf417.setDataColumns(columnCount);
			if(sizesAsGiven)
				pdf417.setRows(rowCount);
			if(groupEnabled)
			{
				pdf417.setStructuredAppendTotal(groupItemCount);
				pdf417.setStructuredAppendPosition(groupItemId);
				pdf417.setStructuredAppendFileId(String.format("%03d", groupId));
			}
			symbol = pdf417;
			break;
		case 102:
			DataMatrix dataMatrix = new DataMatrix();
			if(sizesAsGiven)
				dataMatrix.setPreferredSize(formatMode + 1);
			if(groupEnabled)
			{
				dataMatrix.setStructuredAppendTotal(groupItemCount);
				dataMatrix.setStructuredAppendPosition(groupItemId);
				dataMatrix.setStructuredAppendFileId(groupId);
			}
			symbol = dataMatrix;
			break;
		case 103:
			QrCode qrCode = new QrCode();
			qrCode.setForceByteCompaction(dataMode == 2);
			qrCode.setPreferredEccLevel(QrCode.EccLevel.values()[ecl]);
			if(sizesAsGiven)
				qrCode.setPreferredVersion(version);
			if(groupEnabled)
			{
				qrCode.setStructuredAppendTotal(groupItemCount);
				qrCode.setStructuredAppendPosition(groupItemId);
				qrCode.setStructuredAppendParity(groupId);
			}
			if(dataMode == 4)
				content = kanji(content);
			symbol = qrCode;
			break;
		default:
			throw new IllegalArgumentException("Unknown symbology code: " + type);
		}
		if(type > 101 && fnc1Mode == 1)
			symbol.setDataType(Symbol.DataType.GS1);
		if(type > 100 && eci != -1 && eci != 3)
			symbol.setEciMode(eci);
		if(symbol instanceof Ean || symbol instanceof Upc)
			symbol.setQuietZoneHorizontal(10); // room for the digits drawn beside the bars
		try
		{
			symbol.getClass().getMethod("setModuleWidthRatio", double.class).invoke(symbol, (double) wideNarrowRatio);
		}
		catch(NoSuchMethodException e)
		{
			// this symbology has no wide to narrow ratio
		}
		catch(InvocationTargetException e)
		{
			throw (Exception) e.getCause();
		}
		symbol.setBarHeight(Math.max(1, Math.round(toPixels(yDimension) / x)));
		if(!displayText)
			symbol.setHumanReadableLocation(HumanReadableLocation.NONE);
		if(textFont != null)
			symbol.setFont(textFont.deriveFont(textFont.getSize2D() * resolution / 72 / x));
		symbol.setContent(content);

		List<Rectangle> bars = symbol.getRectangles();
		if(type == 18 && (bearerBar == 0 || bearerBar == 2))
			bars.subList(bars.size() - (bearerBar == 0 ? 4 : 2), bars.size()).clear(); // Okapi's frame: top, bottom, left, right
		List<TextBox> texts = symbol.getTexts();
		// Okapi shows the start/stop characters of Code 39 and Codabar, and none of Code 39 extended.
		if(!texts.isEmpty() && (type == 4 ? displayStartStopChar : !displayStartStopChar && (type == 0 || type == 3)))
		{
			TextBox text = texts.get(0);
			String shown = type == 4 ? "*" + text.text + "*" : text.text.substring(1, text.text.length() - 1);
			texts.set(0, new TextBox(text.x, text.y, text.width, shown, text.alignment));
		}
		return symbol;
	}

	private String withAddOn(String content, boolean addOn)
	{
		return addOn ? content + "+" + supData : content;
	}

	/**
	 * Okapi adds a mandatory check digit itself, so one that comes with the data is dropped.
	 */
	private static String withoutCheckDigit(String content, int lengthWithCheckDigit)
	{
		return content.length() == lengthWithCheckDigit ? content.substring(0, lengthWithCheckDigit - 1) : content;
	}

	/**
	 * ~ and three digits stand for the character of that decimal code, ~~ for one ~.
	 */
	private static String tilde(String content)
	{
		return Pattern.compile("~(~|\\d{3})").matcher(content).replaceAll(m -> Matcher.quoteReplacement(
				m.group(1).equals("~") ? "~" : String.valueOf((char) Integer.parseInt(m.group(1)))));
	}

	/**
	 * Kanji data is a run of ~9 and a decimal Shift JIS code, one for each character.
	 */
	private static String kanji(String content)
	{
		ByteArrayOutputStream shiftJis = new ByteArrayOutputStream();
		for(String code : content.split("~9"))
		{
			if(!code.isEmpty())
			{
				int value = Integer.parseInt(code);
				shiftJis.write(value >> 8);
				shiftJis.write(value);
			}
		}
		return new String(shiftJis.toByteArray(), Charset.forName("Shift_JIS"));
	}

	private BufferedImage rotated(BufferedImage drawn)
	{
		if(rotate < 1 || rotate > 3)
			return drawn;
		boolean quarter = rotate != 2;
		int width = quarter ? drawn.getHeight() : drawn.getWidth();
		int height = quarter ? drawn.getWidth() : drawn.getHeight();
		BufferedImage turned = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = turned.createGraphics();
		g.translate(rotate < 3 ? width : 0, rotate > 1 ? height : 0);
		g.rotate(rotate * Math.PI / 2);
		g.drawImage(drawn, 0, 0, null);
		g.dispose();
		return turned;
	}

	private float pixelsPerUnit()
	{
		return uom == 1 ? resolution / 2.54f : uom == 2 ? resolution : 1;
	}

	private float toPixels(float value)
	{
		return value * pixelsPerUnit();
	}

	/**
	 * Writes the image as JPEG.
	 * @return true when written.
	 */
	public boolean writeTo(OutputStream out) throws Exception
	{
		return ImageIO.write(renderImage(), "jpeg", out);
	}

	/**
	 * Saves the image in the format that the file name's extension names.
	 * @return true when written.
	 */
	public boolean saveToFile(String fileName) throws Exception
	{
		BufferedImage drawn = renderImage();
		return ImageIO.write(drawn, fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(), new File(fileName));
	}

	/**
	 * Draws the image scaled into the rectangle.
	 */
	public void paint(Graphics2D g, Rectangle2D rect) throws Exception
	{
		g.drawImage(renderImage(), (int) rect.getX(), (int) rect.getY(), (int) rect.getWidth(), (int) rect.getHeight(), null);
	}

	public float getImageWidth()
	{
		return image.getWidth() / pixelsPerUnit();
	}

	public float getImageHeight()
	{
		return image.getHeight() / pixelsPerUnit();
	}

	public int getImageWidthInPixel()
	{
		return image.getWidth();
	}

	public int getImageHeightInPixel()
	{
		return image.getHeight();
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setData(String data)
	{
		this.data = data;
	}

	public void setSupData(String supData)
	{
		this.supData = supData;
	}

	public void setApplyChecksum(boolean applyChecksum)
	{
		this.applyChecksum = applyChecksum;
	}

	public void setBearerBar(int bearerBar)
	{
		this.bearerBar = bearerBar;
	}

	/**
	 * BarCode hands X on again for ITF-14; the module size comes from setXDimension.
	 */
	public void setRssXDimension(float value)
	{
	}

	/**
	 * BarCode hands X on again for ITF-14; the bar height comes from setYDimension.
	 */
	public void setRssYDimension(float value)
	{
	}

	public void setDisplayText(boolean displayText)
	{
		this.displayText = displayText;
	}

	public void setTextFont(Font textFont)
	{
		this.textFont = textFont;
	}

	public void setXDimension(float xDimension)
	{
		this.xDimension = xDimension;
	}

	public void setYDimension(float yDimension)
	{
		this.yDimension = yDimension;
	}

	public void setDisplayStartStopChar(boolean displayStartStopChar)
	{
		this.displayStartStopChar = displayStartStopChar;
	}

	public void setWideNarrowRatio(float wideNarrowRatio)
	{
		this.wideNarrowRatio = wideNarrowRatio;
	}

	public void setProcessTilde(boolean processTilde)
	{
		this.processTilde = processTilde;
	}

	public void setEci(int eci)
	{
		this.eci = eci;
	}

	public void setFnc1Mode(int fnc1Mode)
	{
		this.fnc1Mode = fnc1Mode;
	}

	/**
	 * Okapi has no call for FNC1 in second position, so the indicator does not reach the symbol.
	 */
	public void setApplicationIndicator(int applicationIndicator)
	{
	}

	public void setUom(int uom)
	{
		this.uom = uom;
	}

	public void setLeftMargin(float leftMargin)
	{
		this.leftMargin = leftMargin;
	}

	public void setRightMargin(float rightMargin)
	{
		this.rightMargin = rightMargin;
	}

	public void setTopMargin(float topMargin)
	{
		this.topMargin = topMargin;
	}

	public void setBottomMargin(float bottomMargin)
	{
		this.bottomMargin = bottomMargin;
	}

	public void setResolution(int resolution)
	{
		this.resolution = resolution;
	}

	public void setRotate(int rotate)
	{
		this.rotate = rotate;
	}

	public void setBarcodeWidth(float barcodeWidth)
	{
		this.barcodeWidth = barcodeWidth;
	}

	public void setBarcodeHeight(float barcodeHeight)
	{
		this.barcodeHeight = barcodeHeight;
	}

	public void setDataMode(int dataMode)
	{
		this.dataMode = dataMode;
	}

	public void setFormatMode(int formatMode)
	{
		this.formatMode = formatMode;
	}

	public void setEcl(int ecl)
	{
		this.ecl = ecl;
	}

	public void setVersion(int version)
	{
		this.version = version;
	}

	public void setRowCount(int rowCount)
	{
		this.rowCount = rowCount;
	}

	public void setColumnCount(int columnCount)
	{
		this.columnCount = columnCount;
	}

	public void setTruncated(boolean truncated)
	{
		this.truncated = truncated;
	}

	public void setGroupEnabled(boolean groupEnabled)
	{
		this.groupEnabled = groupEnabled;
	}

	public void setGroupItemCount(int groupItemCount)
	{
		this.groupItemCount = groupItemCount;
	}

	public void setGroupItemId(int groupItemId)
	{
		this.groupItemId = groupItemId;
	}

	public void setDataMatrixGroupId(int groupId)
	{
		this.groupId = groupId;
	}

	public void setQrCodeGroupId(int groupId)
	{
		this.groupId = groupId;
	}

	public void setPdf417GroupEnabled(boolean groupEnabled)
	{
		this.groupEnabled = groupEnabled;
	}

	public void setPdf417GroupItemCount(int groupItemCount)
	{
		this.groupItemCount = groupItemCount;
	}

	public void setPdf417GroupItemId(int groupItemId)
	{
		this.groupItemId = groupItemId;
	}

	public void setPdf417GroupId(int groupId)
	{
		this.groupId = groupId;
	}
}

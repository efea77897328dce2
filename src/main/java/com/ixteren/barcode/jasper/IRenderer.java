package com.ixteren.barcode.jasper;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.OutputStream;

/**
 * The drawing calls of a barcode, as BarcodeFactory returns it to a report.
 */
public interface IRenderer
{
	/**
	 * Draws the barcode to an image.
	 * @return BufferedImage
	 */
	BufferedImage draw() throws Exception;

	/**
	 * Use this method inside a program to generate a barcode and draw it without saving to an image file.
	 * @param g Graphics2D used to draw the barcode.
	 * @param rect rectangle in the Graphics2D object.
	 * @throws Exception
	 */
	void draw(Graphics2D g, Rectangle2D rect) throws Exception;

	/**
	 * Writes the barcode image to the given stream.
	 * @return boolean
	 */
	boolean draw(OutputStream out) throws Exception;

	/**
	 * Save barcode to the specified image file.
	 * @param outputFileName output file name.
	 * @return boolean
	 */
	boolean draw(String outputFileName) throws Exception;

	/**
	 * Returns the barcode image as bytes, or null if drawing failed.
	 * @return byte[]
	 */
	byte[] drawOutputAsBytes() throws Exception;
}

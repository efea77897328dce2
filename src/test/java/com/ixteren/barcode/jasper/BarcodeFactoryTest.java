/*
 * Checks that each BarcodeFactory creator, for linear, QR Code, Data Matrix and PDF417 barcodes,
 * returns an IRenderer whose draw() image ZXing reads back as the given text, using
 * BarCodeTest.decode for the reading.
 */
package com.ixteren.barcode.jasper;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.ixteren.barcode.BarCodeTest;
import com.ixteren.barcode.IBarCode;

public class BarcodeFactoryTest {

    @Test
    public void factoryRenderersDrawTheirData() throws Exception {
        IRenderer[] renderers = {
                BarcodeFactory.createLinear(IBarCode.CODE128, "Report 7"),
                BarcodeFactory.createQRCode("Report 7", IBarCode.QR_MODE_AUTO, 1),
                BarcodeFactory.createDataMatrix("Report 7", IBarCode.DM_MODE_AUTO, IBarCode.DM_FORMAT_10X10, 4f),
                BarcodeFactory.createPDF417("Report 7", IBarCode.PDF417_MODE_TEXT) };
        for (IRenderer renderer : renderers) {
            assertEquals("Report 7", BarCodeTest.decode(renderer.draw()).getText());
        }
    }
}

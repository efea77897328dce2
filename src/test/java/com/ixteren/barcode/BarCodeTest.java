/*
 * Tests BarCode by drawing barcodes and reading the images back with ZXing, so each check rests on
 * what a reader gets rather than on exact pixels. decode is shared with the servlet and factory
 * tests, and barCode builds an instance with only a type and data, on which the tests set further
 * options. The cases cover the decoded text of linear and matrix types, the draw outputs, image
 * size under units, margins and rotation, tilde processing, rejected data, Kanji data and
 * truncated PDF417.
 */
package com.ixteren.barcode;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Path;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class BarCodeTest {

    static final String LONG_TEXT = "The quick brown fox jumps over the lazy dog, 0123456789. "
            + "The quick brown fox jumps over the lazy dog!";

    /**
     * Reads a barcode image with ZXing, placed on a white page as a report or browser shows it.
     */
    public static Result decode(BufferedImage image) throws Exception {
        // The 20-pixel white border gives the reader a quiet zone even when the barcode was drawn
        // with no margins, and drawing onto the filled page puts any transparent pixels on white.
        BufferedImage page = new BufferedImage(image.getWidth() + 40, image.getHeight() + 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, page.getWidth(), page.getHeight());
        g.drawImage(image, 20, 20, null);
        g.dispose();
        // TRY_HARDER makes ZXing scan more rows and also try a quarter-turned image, which the
        // rotated layout test needs; with no format hint every reader is tried.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(page))),
                Map.of(DecodeHintType.TRY_HARDER, true));
    }

    private static BarCode barCode(int type, String data) {
        BarCode barCode = new BarCode();
        barCode.setType(type);
        barCode.setData(data);
        return barCode;
    }

    @Test
    public void linearTypesDecodeToTheirData() throws Exception {
        // Each row holds type, data, supplement, expected format and expected text. The expected
        // text gains a check digit or converts the number: UPC-A 01234567890 gains 5 (odd-place
        // digits sum 20, times 3, plus even-place 25, is 85); ITF-14 gains 1; the ISBN becomes 978
        // plus its first nine digits with check 0; the ISSN becomes 977, its first seven digits
        // and 00, with check 1.
        Object[][] cases = {
                { IBarCode.CODE128, "Code 128", "", BarcodeFormat.CODE_128, "Code 128" },
                { IBarCode.CODE39, "CODE39", "", BarcodeFormat.CODE_39, "CODE39W" }, // W: the MOD43 check digit
                { IBarCode.EAN13_2, "5901234123457", "12", BarcodeFormat.EAN_13, "5901234123457" },
                { IBarCode.UPCA, "01234567890", "", BarcodeFormat.UPC_A, "012345678905" },
                { IBarCode.ITF14, "1234567890123", "", BarcodeFormat.ITF, "12345678901231" },
                { IBarCode.CODABAR, "12345", "", BarcodeFormat.CODABAR, "12345" },
                { IBarCode.ISBN, "3-16-148410-X", "", BarcodeFormat.EAN_13, "9783161484100" },
                { IBarCode.ISSN, "0317-8471", "", BarcodeFormat.EAN_13, "9770317847001" } };
        for (Object[] c : cases) {
            BarCode barCode = barCode((Integer) c[0], (String) c[1]);
            barCode.setSupData((String) c[2]);
            Result result = decode(barCode.draw());
            assertEquals(c[3], result.getBarcodeFormat(), "type " + c[0]);
            assertEquals(c[4], result.getText(), "type " + c[0]);
            // ZXing reports an add-on in the UPC_EAN_EXTENSION metadata rather than in the text,
            // so only rows with a supplement check it there.
            if (!((String) c[2]).isEmpty())
                assertEquals(c[2], result.getResultMetadata().get(ResultMetadataType.UPC_EAN_EXTENSION));
        }
    }

    @Test
    public void eachDrawCallGivesAReadableImage(@TempDir Path dir) throws Exception {
        BarCode barCode = barCode(IBarCode.CODE128, "Output 42");

        File png = dir.resolve("code.png").toFile();
        assertTrue(barCode.draw(png.getPath()));
        assertEquals("Output 42", decode(ImageIO.read(png)).getText());

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        assertTrue(barCode.draw(jpeg));
        assertEquals("Output 42", decode(ImageIO.read(new ByteArrayInputStream(jpeg.toByteArray()))).getText());

        assertEquals("Output 42", decode(ImageIO.read(new ByteArrayInputStream(barCode.drawOutputAsBytes()))).getText());

        // A new TYPE_INT_RGB image starts black, so it is filled white first; the rectangle leaves
        // 50 white pixels round the barcode as its quiet zone.
        BufferedImage canvas = new BufferedImage(600, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = canvas.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 200);
        barCode.draw(g, new Rectangle2D.Double(50, 50, 500, 100));
        g.dispose();
        assertEquals("Output 42", decode(canvas).getText());
    }

    @Test
    public void layoutFollowsUnitsResolutionMarginsSizeAndRotation() throws Exception {
        BarCode barCode = barCode(IBarCode.CODE128, "Layout");
        barCode.setUOM(IBarCode.UOM_CM);
        barCode.setResolution(254); // 100 pixels to the centimetre
        barCode.setX(0.02f);
        barCode.setY(1);
        barCode.setDisplayText(false);
        barCode.setLeftMargin(0.5f);
        barCode.setRightMargin(0.5f);
        barCode.setTopMargin(0.5f);
        barCode.setBottomMargin(0.5f);
        barCode.setBarcodeWidth(6);
        barCode.setRotate(IBarCode.ROTATE_90);

        BufferedImage image = barCode.draw();

        // At 100 pixels to the centimetre, 200 by 600 pixels are 2 by 6 cm: before the turn, 6 cm
        // is the set barcode width taken as the whole length with margins, and 2 cm is Y plus top
        // and bottom margins (1 + 0.5 + 0.5); the quarter turn swaps them.
        assertEquals(200, image.getWidth());
        assertEquals(600, image.getHeight());
        assertEquals(200, barCode.getGeneratedBarcodeImageWidthInPixel());
        assertEquals(600, barCode.getGeneratedBarcodeImageHeightInPixel());
        assertEquals(2, barCode.getGeneratedBarcodeImageWidth(), 0.001);
        assertEquals(6, barCode.getGeneratedBarcodeImageHeight(), 0.001);
        // After the quarter turn the leftmost 50 pixels come from a 0.5 cm margin, so x = 10 must
        // be white at any height.
        assertEquals(Color.WHITE.getRGB(), image.getRGB(10, 300)); // margin, left of the turned bars
        assertEquals("Layout", decode(image).getText());
    }

    @Test
    public void tildeStandsForACharacterOnlyWhenProcessed() throws Exception {
        // Unprocessed, the data is encoded as typed; processed, ~066 becomes the character of code
        // 66, B, and ~~ becomes one ~, giving "AB~".
        BarCode barCode = barCode(IBarCode.CODE128, "A~066~~");
        assertEquals("A~066~~", decode(barCode.draw()).getText());
        barCode.setProcessTilde(true);
        assertEquals("AB~", decode(barCode.draw()).getText());
    }

    @Test
    public void dataTheTypeCannotEncodeMakesDrawThrow() {
        // Each call must throw from draw rather than return an image: EAN-13 data with a letter,
        // and Code 128 with no data at all.
        assertThrows(Exception.class, () -> barCode(IBarCode.EAN13, "59012341234A").draw());
        assertThrows(Exception.class, () -> barCode(IBarCode.CODE128, "").draw());
    }

    @Test
    public void matrixTypesTakeDataBeyondTheirDefaultSize() throws Exception {
        assertEquals(LONG_TEXT, decode(barCode(IBarCode.QRCODE, LONG_TEXT).draw()).getText());

        BarCode dataMatrix = barCode(IBarCode.DATAMATRIX, LONG_TEXT);
        dataMatrix.setX(4); // ZXing finds no Data Matrix of 2-pixel modules
        assertEquals(LONG_TEXT, decode(dataMatrix.draw()).getText());

        assertEquals(LONG_TEXT, decode(barCode(IBarCode.PDF417, LONG_TEXT).draw()).getText());
    }

    @Test
    public void qrCodeKanjiDataDecodesToItsCharacters() throws Exception {
        // The data stays empty because in Kanji mode the characters come from the code array set
        // below; two codes must decode to two characters.
        BarCode barCode = barCode(IBarCode.QRCODE, "");
        barCode.setQrCodeDataMode(IBarCode.QR_MODE_KANJI);
        barCode.setQRCodeKanjiData(new int[] { 0x93FA, 0x967B }); // Shift JIS codes
        assertEquals("\u65E5\u672C", decode(barCode.draw()).getText());
    }

    @Test
    public void truncatedPdf417IsNarrower() throws Exception {
        BarCode barCode = barCode(IBarCode.PDF417, "Truncated");
        // Truncated PDF417 leaves out the right row indicator and the stop pattern, so the same
        // data draws narrower.
        int fullWidth = barCode.draw().getWidth();
        barCode.setPdf417Truncated(true);
        assertTrue(barCode.draw().getWidth() < fullWidth);
    }
}

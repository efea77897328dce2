/*
 * Serves barcode images over HTTP. GET and POST both read request parameters into a new BarCode,
 * pick the image format, set no-cache headers and encode bc.draw() with ImageIO straight into the
 * response stream. Each parameter is applied only when present, so absent ones keep BarCode's
 * constructor defaults. Numeric parameters go through Integer.parseInt or Float.parseFloat, and
 * any exception in the sequence, malformed numbers included, is rethrown wrapped in a
 * ServletException. Booleans and fonts are parsed by private helpers that fall back to a default
 * or null on text they don't recognise.
 */
package com.ixteren.barcode;

import java.awt.Font;

import javax.imageio.ImageIO;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Simple servlet that generates an image file of a specified barcode.
 */
public class BarCodeServlet extends HttpServlet{
	public void init() throws ServletException{
	}

	/**
	 * Handles the HTTP <code>GET</code> method.
	 *
	 * @param request servlet request
	 * @param response servlet response
	 * @throws ServletException if a servlet-specific error occurs
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response)
		throws ServletException
	{
		try
		{
            BarCode bc = createBarCodeFromRequest(request);

		    // Headers are set before the barcode is drawn, so if bc.draw() throws, the content
		    // type and cache headers are already on the response when the ServletException
		    // propagates.
		    String imageFileType = applyResponseHeaders(request, response);

		    ImageIO.write(bc.draw(), imageFileType, response.getOutputStream());
		} catch(Exception e)
		{
			throw new ServletException(e);
		}
	}

	private BarCode createBarCodeFromRequest(HttpServletRequest request) {
        // Import all parameters into BarCode
        final BarCode bc = new BarCode();
        // With a null request only data is set, to "no data"; otherwise each recognised parameter
        // that is present overrides the matching default.
        if(request!=null)
        {
    		if(request.getParameter("type")!=null)
    		{
	    		String sType = request.getParameter("type");
	    		
				// Each comparison is independent and the codes are distinct, so at most one
				// matches. An unrecognised value such as "43" or "abc" leaves the type as the
				// constructor set it.
				if(sType.equalsIgnoreCase("1"))
				{
					bc.setType(IBarCode.CODABAR);
				}
				if(sType.equalsIgnoreCase("2"))
				{
					bc.setType(IBarCode.CODE11);
				}
				if(sType.equalsIgnoreCase("3"))
				{
					bc.setType(IBarCode.CODE25);
				}
				if(sType.equalsIgnoreCase("4"))
				{
					bc.setType(IBarCode.CODE39);
				}
				if(sType.equalsIgnoreCase("5"))
				{
					bc.setType(IBarCode.CODE39EX);
				}
				if(sType.equalsIgnoreCase("6"))
				{
					bc.setType(IBarCode.CODE93);
				}
				if(sType.equalsIgnoreCase("7"))
				{
					bc.setType(IBarCode.CODE128);
				}
				if(sType.equalsIgnoreCase("8"))
				{
					bc.setType(IBarCode.CODE128A);
				}
				if(sType.equalsIgnoreCase("9"))
				{
					bc.setType(IBarCode.CODE128B);
				}
				if(sType.equalsIgnoreCase("10"))
				{
					bc.setType(IBarCode.CODE128C);
				}
				if(sType.equalsIgnoreCase("11"))
				{
					bc.setType(IBarCode.EAN8);
				}
				if(sType.equalsIgnoreCase("12"))
				{
					bc.setType(IBarCode.EAN8_2);
				}
				if(sType.equalsIgnoreCase("13"))
				{
					bc.setType(IBarCode.EAN8_5);
				}
				if(sType.equalsIgnoreCase("14"))
				{
					bc.setType(IBarCode.EAN13);
				}
				if(sType.equalsIgnoreCase("15"))
				{
					bc.setType(IBarCode.EAN13_2);
				}
				if(sType.equalsIgnoreCase("16"))
				{
					bc.setType(IBarCode.EAN13_5);
				}
				if(sType.equalsIgnoreCase("17"))
				{
					bc.setType(IBarCode.EAN128);
				}
				if(sType.equalsIgnoreCase("18"))
				{
					bc.setType(IBarCode.ISBN);
				}
				if(sType.equalsIgnoreCase("19"))
				{
					bc.setType(IBarCode.ISBN_2);
				}
				if(sType.equalsIgnoreCase("20"))
				{
					bc.setType(IBarCode.ISBN_5);
				}
				if(sType.equalsIgnoreCase("21"))
				{
					bc.setType(IBarCode.ISSN);
				}
				if(sType.equalsIgnoreCase("22"))
				{
					bc.setType(IBarCode.ISSN_2);
				}
				if(sType.equalsIgnoreCase("23"))
				{
					bc.setType(IBarCode.ISSN_5);
				}
				if(sType.equalsIgnoreCase("24"))
				{
					bc.setType(IBarCode.ITF14);
				}
				if(sType.equalsIgnoreCase("25"))
				{
					bc.setType(IBarCode.INTERLEAVED25);
				}
				if(sType.equalsIgnoreCase("26"))
				{
					bc.setType(IBarCode.IDENTCODE);
				}
				if(sType.equalsIgnoreCase("27"))
				{
					bc.setType(IBarCode.LEITCODE);
				}
				if(sType.equalsIgnoreCase("28"))
				{
					bc.setType(IBarCode.MSI);
				}
				if(sType.equalsIgnoreCase("29"))
				{
					bc.setType(IBarCode.MSI10);
				}
				if(sType.equalsIgnoreCase("30"))
				{
					bc.setType(IBarCode.MSI11);
				}
				if(sType.equalsIgnoreCase("31"))
				{
					bc.setType(IBarCode.MSI1010);
				}
				if(sType.equalsIgnoreCase("32"))
				{
					bc.setType(IBarCode.MSI1110);
				}
				if(sType.equalsIgnoreCase("33"))
				{
					bc.setType(IBarCode.ONECODE);
				}
				if(sType.equalsIgnoreCase("34"))
				{
					bc.setType(IBarCode.PLANET);
				}
				if(sType.equalsIgnoreCase("35"))
				{
					bc.setType(IBarCode.POSTNET);
				}
				if(sType.equalsIgnoreCase("36"))
				{
					bc.setType(IBarCode.RM4SCC);
				}
				if(sType.equalsIgnoreCase("37"))
				{
					bc.setType(IBarCode.UPCA);
				}
				if(sType.equalsIgnoreCase("38"))
				{
					bc.setType(IBarCode.UPCA_2);
				}
				if(sType.equalsIgnoreCase("39"))
				{
					bc.setType(IBarCode.UPCA_5);
				}
				if(sType.equalsIgnoreCase("40"))
				{
					bc.setType(IBarCode.UPCE);
				}
				if(sType.equalsIgnoreCase("41"))
				{
					bc.setType(IBarCode.UPCE_2);
				}
				if(sType.equalsIgnoreCase("42"))
				{
					bc.setType(IBarCode.UPCE_5);
				}
				// The 2D types use the codes 201 to 203, leaving a gap after 42.
				if(sType.equalsIgnoreCase("201")){
					bc.setType(IBarCode.QRCODE);
				}
				if(sType.equalsIgnoreCase("202"))
				{
					bc.setType(IBarCode.DATAMATRIX);
				}
				if(sType.equalsIgnoreCase("203")){
					bc.setType(IBarCode.PDF417);
				}
    		}
    		if(request.getParameter("data")!=null)
    		{
                bc.setData(request.getParameter("data"));
    		}
    		if(request.getParameter("sup-data")!=null)
    		{
                bc.setSupData(request.getParameter("sup-data"));
    		}
    		if(request.getParameter("apply-checksum")!=null)
    		{
                // An unrecognised value such as "yes" falls back to true here, the same as the
                // constructor default.
                bc.setApplyChecksum(parseBoolean(request.getParameter("apply-checksum"),true));
    		}
    		if(request.getParameter("bearer-bar")!=null)
    		{
                // Integer parsing throws NumberFormatException on text like "none", and doGet
                // wraps that in a ServletException; every numeric parameter below behaves the same
                // way.
                bc.setBearerBar(Integer.parseInt(request.getParameter("bearer-bar")));
    		}
    		if(request.getParameter("display-text")!=null)
    		{
                bc.setDisplayText(parseBoolean(request.getParameter("display-text"),true));
    		}
    		if(request.getParameter("text-font")!=null)
    		{
                // A value with fewer than three pipe-separated parts, or with a non-numeric size,
                // makes parseFont return null, and that null is stored as the font.
                bc.setTextFont(parseFont(request.getParameter("text-font")));
    		}
    		if(request.getParameter("x")!=null)
    		{
                // x sets the module width and y the bar height, through BarCode's setX and setY.
                bc.setX(Float.parseFloat(request.getParameter("x")));
    		}
    		if(request.getParameter("y")!=null)
    		{
                bc.setY(Float.parseFloat(request.getParameter("y")));
    		}
    		if(request.getParameter("process-tilde")!=null)
    		{
                bc.setProcessTilde(parseBoolean(request.getParameter("process-tilde"),true));
    		}
    		if(request.getParameter("eci")!=null)
    		{
                bc.setEci(Integer.parseInt(request.getParameter("eci")));
    		}
    		if(request.getParameter("fnc1-mode")!=null)
    		{
                bc.setFnc1Mode(Integer.parseInt(request.getParameter("fnc1-mode")));
    		}
    		if(request.getParameter("ai")!=null)
    		{
                bc.setApplicationIndicator(Integer.parseInt(request.getParameter("ai")));
    		}
    		if(request.getParameter("uom")!=null)
    		{
                bc.setUOM(Integer.parseInt(request.getParameter("uom")));
    		}
    		if(request.getParameter("left-margin")!=null)
    		{
                // The margins are later subtracted from barcode-width and barcode-height inside
                // BarCode before the renderer sees them.
                bc.setLeftMargin(Float.parseFloat(request.getParameter("left-margin")));
    		}
    		if(request.getParameter("right-margin")!=null)
    		{
                bc.setRightMargin(Float.parseFloat(request.getParameter("right-margin")));
    		}
    		if(request.getParameter("top-margin")!=null)
    		{
                bc.setTopMargin(Float.parseFloat(request.getParameter("top-margin")));
    		}
    		if(request.getParameter("bottom-margin")!=null)
    		{
                bc.setBottomMargin(Float.parseFloat(request.getParameter("bottom-margin")));
    		}
    		if(request.getParameter("resolution")!=null)
    		{
                bc.setResolution(Integer.parseInt(request.getParameter("resolution")));
    		}
    		if(request.getParameter("rotate")!=null)
    		{
                bc.setRotate(Integer.parseInt(request.getParameter("rotate")));
    		}
    		// barcode-width and barcode-height are totals that include the margins.
    		if(request.getParameter("barcode-width")!=null)
    		{
                bc.setBarcodeWidth(Float.parseFloat(request.getParameter("barcode-width")));
    		}
    		if(request.getParameter("barcode-height")!=null)
    		{
                bc.setBarcodeHeight(Float.parseFloat(request.getParameter("barcode-height")));
    		}
    		if(request.getParameter("display-start-stop-char")!=null)
    		{
                bc.setDisplayStartStopChar(parseBoolean(request.getParameter("display-start-stop-char"),true));
    		}
    		if(request.getParameter("wide-narrow-ratio")!=null)
    		{
                bc.setWideNarrowRatio(Float.parseFloat(request.getParameter("wide-narrow-ratio")));
    		}
    		if(request.getParameter("data-matrix-data-mode")!=null)
    		{
                bc.setDataMatrixDataMode(Integer.parseInt(request.getParameter("data-matrix-data-mode")));
    		}
    		if(request.getParameter("data-matrix-format-mode")!=null)
    		{
                bc.setDataMatrixFormatMode(Integer.parseInt(request.getParameter("data-matrix-format-mode")));
    		}	
    		if(request.getParameter("qrcode-data-mode")!=null)
    		{
                bc.setQrCodeDataMode(Integer.parseInt(request.getParameter("qrcode-data-mode")));
    		}	
    		if(request.getParameter("qrcode-ecl")!=null)
    		{
                bc.setQrCodeEcl(Integer.parseInt(request.getParameter("qrcode-ecl")));
    		}	
    		if(request.getParameter("qrcode-version")!=null)
    		{
                bc.setQrCodeVersion(Integer.parseInt(request.getParameter("qrcode-version")));
    		}				
    		if(request.getParameter("pdf417-data-mode")!=null)
    		{
                bc.setPdf417DataMode(Integer.parseInt(request.getParameter("pdf417-data-mode")));
    		}	
    		if(request.getParameter("pdf417-ecl")!=null)
    		{
                bc.setPdf417Ecl(Integer.parseInt(request.getParameter("pdf417-ecl")));
    		}	
    		if(request.getParameter("pdf417-row-count")!=null)
    		{
                bc.setPdf417RowCount(Integer.parseInt(request.getParameter("pdf417-row-count")));
    		}	
    		if(request.getParameter("pdf417-column-count")!=null)
    		{
                bc.setPdf417ColumnCount(Integer.parseInt(request.getParameter("pdf417-column-count")));
    		}
    		if(request.getParameter("pdf417-truncated")!=null)
    		{
                // Unlike the other flags, pdf417-truncated and group-enabled fall back to false on
                // unrecognised text, which matches their field defaults.
                bc.setPdf417Truncated(parseBoolean(request.getParameter("pdf417-truncated"),false));
    		}	
    		if(request.getParameter("pdf417-x-y-ratio")!=null)
    		{
                bc.setPdf417XtoYRatio(Float.parseFloat(request.getParameter("pdf417-x-y-ratio")));
    		}	
    		if(request.getParameter("group-enabled")!=null)
    		{
                bc.setGroupEnabled(parseBoolean(request.getParameter("group-enabled"),false));
    		}	
    		if(request.getParameter("group-item-count")!=null)
    		{
                bc.setGroupItemCount(Integer.parseInt(request.getParameter("group-item-count")));
    		}	
    		if(request.getParameter("group-item-id")!=null)
    		{
                bc.setGroupItemId(Integer.parseInt(request.getParameter("group-item-id")));
    		}
    		if(request.getParameter("group-id")!=null)
    		{
                bc.setGroupId(Integer.parseInt(request.getParameter("group-id")));
    		}
        }
        else
        {
        	bc.setData("no data");
        }
        return bc;
	}
	/**
	 * Handles the HTTP <code>POST</code> method.
	 *
	 * @param request servlet request
	 * @param response servlet response
	 * @throws ServletException if a servlet-specific error occurs
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
		throws ServletException
	{
		// POST is handled identically, so parameters may come from the query string or a form
		// body.
		doGet(request, response);
	}

    private String applyResponseHeaders(
        HttpServletRequest request, HttpServletResponse response)
    {
		String imageFileType = "jpeg";
		
		if(request!=null)
		{
			if(request.getParameter("ImageFormat")!=null)
			{
				String sFormat = request.getParameter("ImageFormat");
				// Lowercasing first means "GIF" is kept as gif, while values such as "png" or
				// "bmp" become jpeg below.
				imageFileType = sFormat.toLowerCase();
			}
			else
			{
				imageFileType = "jpeg";
			}
			// Only support gif, jpeg, other types are treated as jpeg
			if(imageFileType.compareTo("gif")!=0)
			{
				imageFileType = "jpeg";
			}
		}
		
        // The returned name is both the content-type subtype and the ImageIO format name, so
        // image/gif pairs with the gif encoder and image/jpeg with jpeg.
        response.setContentType("image/" + imageFileType);

        // Disable cache.
        response.setHeader("Pragma", "no-cache");
        response.setHeader("Cache-Control", "no-cache");
        response.setDateHeader("Expires", 0);

        return imageFileType;
    }
	/**
	 * Expects name|style|size: "Arial|bold|12" gives 12-point bold Arial, and parts beyond the
	 * third are ignored.
	 */
	private Font parseFont(final String value ){
		
		String[] fontAttr=splitPipeValues(value);
		
		if(fontAttr==null)
			return null;
		
		if(fontAttr.length<3)
			return null;
		
		int style=Font.PLAIN;
		// Only "bold" or "italic" are recognised, in any case; anything else, "bolditalic"
		// included, stays plain.
		if(fontAttr[1].equalsIgnoreCase("bold") ){
			style=Font.BOLD;
		}
		if(fontAttr[1].equalsIgnoreCase("italic")){
			style=Font.ITALIC;
		}
		// A non-integer size is caught here and turned into null rather than an exception.
		try{
			return new Font (fontAttr[0],style, Integer.parseInt(fontAttr[2]));
		}catch (Exception e){
			return null;
		}
	}
	private boolean parseBoolean(final String value,boolean defaultValue){
		if(value==null)
			return defaultValue;
		
		// Accepts y, t and true, or n, f and false, after trimming and in any case; other text
		// such as "yes" or "1" returns defaultValue.
		String tmp=value.trim().toLowerCase();
		if(tmp.equalsIgnoreCase("y")||tmp.equalsIgnoreCase("t")||tmp.equalsIgnoreCase("true"))
			return true;
		if(tmp.equalsIgnoreCase("n")||tmp.equalsIgnoreCase("f")||tmp.equalsIgnoreCase("false"))
			return false;
		return defaultValue;
	}

	
	/**
	 * Splits on "|", keeping empty middle pieces but dropping an empty last piece. "Arial||12"
	 * gives three parts with an empty style, while "Arial|bold|" gives two. An empty string yields
	 * null.
	 */
	private String[] splitPipeValues(final String input ){
		
		int count=0;
		// Capacity is fixed at 500 pieces; more than that throws ArrayIndexOutOfBoundsException,
		// which parseFont does not catch, so it reaches doGet.
		String[] arrValue=new String[500];
		String strTmp=input;
		
		int nPos=strTmp.indexOf("|");
		while (nPos>=0){
			arrValue[count++]=strTmp.substring(0,nPos);
			strTmp=strTmp.substring(nPos+1,strTmp.length());
			nPos=strTmp.indexOf("|");
		}
		
		if(strTmp.compareTo("")!=0)//last, without "|"
			arrValue[count++]= strTmp;

		if(count==0)
			return null;		
		//trim the array
		String [] arrTmp = new String[count];
		// Copies only the filled slots so the array length equals the piece count, which parseFont
		// compares against 3.
		for ( int x=0; x<count; x++ ){
			arrTmp[x]=arrValue[x];
		}
		return arrTmp;
	}	
}

/*
 * Draws one AWT button on a canvas: a solid colour or tiled image background, then the normal or
 * highlighted button image, then a text label placed by alignment bit flags. Painting is
 * double-buffered, since update redraws into an offscreen image and then copies it out. Mouse
 * enter and exit swap the current image and font colour. Enter, exit and down each set a message
 * type on the shared PopObject and pass it to the parent DynaButtons, while showButtonUp and
 * showButtonDown change only the look.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public  class PopButton  extends  Canvas
{
	/**
	 * Horizontal flags use bits 0x20 to 0x80 and are picked out with mask 0xe0 in getHspace, so
	 * one textAlignment value can also carry a vertical flag.
	 */
	public static final int LINE_H_ALIGN_LEFT	= 0x20;
	public static final int LINE_H_ALIGN_CENTER	= 0x40;
	public static final int LINE_H_ALIGN_RIGHT	= 0x80;

	/**
	 * Vertical flags use bits 0x100 to 0x400 and are picked out with mask 0x700 in getVspace; for
	 * example 0x40 | 0x400 centres the text across the bottom line.
	 */
	public static final int LINE_V_ALIGN_TOP	= 0x100;
	public static final int LINE_V_ALIGN_CENTER	= 0x200;
	public static final int LINE_V_ALIGN_BOTTOM	= 0x400;

	private DynaButtons 	parent;
	private Image 			buttonImage;
	private Image 			highliteImage;
	/**
	 * The image and font colour now on show start as the normal pair and switch to the highlight
	 * pair on mouse enter or showButtonDown.
	 */
	private Image 			currentImage;
	private Color			backgroundColor;
	private  Image 			backgroundImage;
	private String 			buttonText;
	private PopObject 		popObject;
	private Color 			fontColor;
	private Color 			highliteFontColor;
	private Color 			currentFontColor;
	private Font 			buttonFont;
	private int 			textJustification;
	private int 			textAlignment;
	private Image			offScreenImage;
	private Graphics 		offScreenGraphics;
	private Dimension 		offScreenSize;

	/**
	 * Builds a button with a solid background colour; backgroundImage stays null, so
	 * drawBackground fills with the colour.
	 */
	PopButton(DynaButtons parent, PopObject popObject, String buttonText,
	 Color fontColor, Color highliteFontColor,
	 Font font, int textJustification, int textAlignment,
	 Image buttonImage, Image highliteImage, Color backgroundColor)
	{
		this.parent 				= parent;
		this.popObject 				= popObject;
		this.buttonText 			= buttonText;
		this.fontColor 				= fontColor;
		this.highliteFontColor 		= highliteFontColor;
		this.buttonFont 			= font;
		this.textJustification 		= textJustification;
		this.textAlignment 			= textAlignment;
		this.buttonImage 			= buttonImage;
		this.highliteImage 			= highliteImage;
		this.backgroundColor 		= backgroundColor;
		this.currentImage 			= buttonImage;
		this.currentFontColor 		= fontColor;
		this.repaint();
	}

	/**
	 * Builds a button with a tiled background image; backgroundColor stays null, so drawBackground
	 * falls through to tiling.
	 */
	PopButton(
		DynaButtons parent, PopObject popObject,  String buttonText,
		Color fontColor, Color highliteFontColor, Font font,
		int textJustification, int textAlignment,
		Image buttonImage, Image highliteImage, Image backgroundImage)
	{
		this.parent 				= parent;
		this.popObject 				= popObject;
		this.buttonText 			= buttonText;
		this.fontColor 				= fontColor;
		this.highliteFontColor 		= highliteFontColor;
		this.buttonFont 			= font;
		this.textJustification 		= textJustification;
		this.textAlignment 			= textAlignment;
		this.buttonImage 			= buttonImage;
		this.highliteImage 			= highliteImage;
		this.backgroundImage 		= backgroundImage;
		this.currentImage 			= buttonImage;
		this.currentFontColor 		= fontColor;
		this.repaint();
	}

	/**
	* update - called when repaint is next called to update the display.
	*
	* Method is overrun to flicker-free.
	*/
	public final synchronized void update(Graphics g)
	{
		Dimension rect = this.size();

		// offScreenSize is read only when offScreenImage exists, because the two are set together,
		// so the buffer is rebuilt only on the first paint or after a resize.
		if (offScreenImage == null ||
				(rect.width != offScreenSize.width ||
				rect.height != offScreenSize.height))
		{
			offScreenImage = this.createImage(rect.width, rect.height);
			offScreenSize = rect;
			offScreenGraphics = offScreenImage.getGraphics();
			offScreenGraphics.setFont(getFont());
		}

		// Clearing to the component background first stops the previous frame from showing where
		// paint draws nothing.
		offScreenGraphics.setColor(getBackground());
		offScreenGraphics.fillRect(0, 0, rect.width, rect.height);
		paint(offScreenGraphics);

		g.drawImage(offScreenImage, 0, 0, null);
	}

	private int getHspace(FontMetrics fontmetrics)
	{
		int w = currentImage.getWidth(this);
		int x;

		// A value with no single horizontal flag, such as 0 or 0x60, falls to the default centre
		// case. Centre example: an image width of 100 and a text width of 40 give x = 30.
		switch (textAlignment & 0xe0)
		{
			case LINE_H_ALIGN_LEFT:
			x = 0;
			break;

			default:
			case LINE_H_ALIGN_CENTER:
			x = (w - fontmetrics.stringWidth(buttonText)) / 2;
			break;

			case LINE_H_ALIGN_RIGHT:
			x = w - fontmetrics.stringWidth(buttonText);
			break;
		}

		return x;
	}

	private int getVspace(FontMetrics fontmetrics)
	{
		int h = currentImage.getHeight(this);
		int y;

		// y is the text baseline. Centre example: (40 + 14) / 2 - 3 = 24 for a 40-pixel image and
		// a 14-pixel font; top puts it one font height down, bottom 3 pixels above the image's
		// foot.
		switch (textAlignment & 0x700)
		{
			case LINE_V_ALIGN_TOP:
			y = fontmetrics.getHeight();
			break;

			default:
			case LINE_V_ALIGN_CENTER:
			y = (h + fontmetrics.getHeight()) / 2 - 3;
			break;

			case LINE_V_ALIGN_BOTTOM:
			y = h - 3;
			break;
		}

		return y;
	}

	private void drawBackground(Graphics g)
	{
		if (backgroundColor != null)
		{
			g.setColor(backgroundColor);

			Dimension rect = this.size();
			g.fillRect(0, 0, rect.width, rect.height);
		}
		else if (backgroundImage != null)
		{
			int h = backgroundImage.getHeight(this);
			int w = backgroundImage.getWidth(this);
			Dimension s = this.size();
			// One extra tile per axis covers a partly filled edge: a 50-pixel width with 16-pixel
			// tiles gives 50 / 16 + 1 = 4 columns, 64 pixels in all.
			int nx = s.width / w + 1;
			int ny = s.height / h + 1;

			for (int y = 0; y < ny; y++)
			{
				for (int x = 0; x < nx; x++)
				{
					g.drawImage(backgroundImage, x * w, y * h, this);
				}
			}
		}
	}

	public void paint(Graphics g)
	{
		// The order sets the layering: background first, then the button image, then the text on
		// top.
		drawBackground(g);

		if (buttonImage != null)
		{
			g.drawImage(currentImage, 0, 0, this);
		}

		g.setFont(buttonFont);
		FontMetrics fontmetrics = g.getFontMetrics(g.getFont());
		int hSpace = getHspace(fontmetrics);
		int vSpace = getVspace(fontmetrics);
		g.setColor(currentFontColor);
		g.drawString(buttonText, hSpace, vSpace);
	}

	public boolean mouseExit(Event e, int x, int y)
	{
		currentImage = buttonImage;
		currentFontColor = fontColor;
		repaint();
		// The type is set before the parent's action call so that the parent reads this event.
		// Returning false reports the event as not handled under the AWT 1.0 event model.
		popObject.setMessageType(PopObject.MOUSE_EXIT);
		parent.action(popObject);
		return false;
	}

	public boolean mouseEnter(Event e, int x, int y)
	{
		currentImage = highliteImage;
		currentFontColor = highliteFontColor;
		repaint();
		popObject.setMessageType(PopObject.MOUSE_ENTER);
		parent.action(popObject);
		return false;
	}

	public boolean mouseDown(Event e, int x, int y)
	{
		popObject.setMessageType(PopObject.MOUSE_DOWN);
		parent.action(popObject);
		return false;
	}

	/**
	 * Restores the normal look without messaging the parent, unlike mouseExit.
	 */
	public void showButtonUp()
	{
		currentImage = buttonImage;
		currentFontColor = fontColor;
		repaint();
	}

	public void showButtonDown()
	{
		currentImage = highliteImage;
		currentFontColor = highliteFontColor;
		repaint();
	}
}

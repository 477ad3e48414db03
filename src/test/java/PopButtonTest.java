/*
 * Paints PopButton into off-screen images and finds pixels by colour to check text placement,
 * background fill and tiling, clearing by update, and the highlight colour on mouse enter. TEXT,
 * HILITE and BACK are distinct from each other and from the black or gray starting pixels, so each
 * found pixel can come only from the part of the drawing that uses that colour.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;
import org.junit.Test;

public class PopButtonTest
{
	private static final Color	TEXT	= Color.blue;
	private static final Color	HILITE	= Color.red;
	private static final Color	BACK	= Color.green;

	/**
	 * Started with no parameters, so the applet has no buttons and serves only as the parent
	 * argument.
	 */
	private final DynaButtons	parent	= new Host().start(300, 30);
	private final Font			font	= new Font("Dialog", Font.PLAIN, 12);
	private final Image			face	= image(100, 40, Color.gray);

	private static BufferedImage image(int w, int h, Color color)
	{
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(color);
		g.fillRect(0, 0, w, h);
		return image;
	}

	private PopButton button(int align, Color color, Image tile)
	{
		// No button URL and empty entry lists, so the button has no links.
		PopObject popObject = new PopObject(0, null, "_self", new URL[0], new String[0], new String[0]);
		// A null tile selects the Color constructor, otherwise the Image one, as DynaButtons.init
		// chooses.
		return tile == null
		 ? new PopButton(parent, popObject, "HH", TEXT, HILITE, font, align, align, face, face, color)
		 : new PopButton(parent, popObject, "HH", TEXT, HILITE, font, align, align, face, face, tile);
	}

	private static BufferedImage paint(PopButton button, int w, int h)
	{
		// Starting from black means any pixel the button leaves unpainted keeps a colour none of
		// the checks look for.
		BufferedImage out = image(w, h, Color.black);
		button.resize(w, h);
		button.paint(out.getGraphics());
		return out;
	}

	/**
	 * The leftmost x and the lowest y of the pixels in the colour, or null where there are none.
	 */
	private static int[] leftAndBottom(BufferedImage image, Color color)
	{
		int found[] = null;

		for (int y = 0; y < image.getHeight(); y++)
		{
			for (int x = 0; x < image.getWidth(); x++)
			{
				if (image.getRGB(x, y) == color.getRGB())
				{
					// Rows go top to bottom, so y ends as the lowest row holding the colour while
					// x keeps the minimum over all rows; pixels at (5, 2) and (3, 4) give {3, 4}.
					found = new int[] {found == null ? x : Math.min(found[0], x), y};
				}
			}
		}
		return found;
	}

	@Test
	public void alignmentPutsTheTextWhereGetHspaceAndGetVspaceSay()
	{
		FontMetrics metrics = image(1, 1, BACK).getGraphics().getFontMetrics(font);
		int width = metrics.stringWidth("HH");
		// Each row holds flags, expected left x and expected baseline y; with a font height of 15
		// the centred row expects y = (40 + 15) / 2 - 3 = 24.
		int flags[][] = {
			{PopButton.LINE_H_ALIGN_LEFT | PopButton.LINE_V_ALIGN_TOP, 0, metrics.getHeight()},
			{PopButton.LINE_H_ALIGN_CENTER, (100 - width) / 2, (40 + metrics.getHeight()) / 2 - 3},
			{PopButton.LINE_H_ALIGN_RIGHT | PopButton.LINE_V_ALIGN_BOTTOM, 100 - width, 40 - 3}};

		for (int c[] : flags)
		{
			int found[] = leftAndBottom(paint(button(c[0], BACK, null), 100, 40), TEXT);
			// x may differ by up to 2 pixels, while the lowest text row must lie exactly one above
			// the expected y.
			assertEquals(c[1], found[0], 2);
			assertEquals(c[2] - 1, found[1]);
		}
	}

	@Test
	public void backgroundColourFillsAndImageTilesTheWholeButton()
	{
		// The 250 by 90 size is larger than the 100 by 40 face, so the corner pixel checks that
		// colour and tile both reach the far edge.
		assertEquals(BACK.getRGB(), paint(button(0, BACK, null), 250, 90).getRGB(249, 89));
		assertEquals(BACK.getRGB(), paint(button(0, null, image(16, 16, BACK)), 250, 90).getRGB(249, 89));
	}

	@Test
	public void updateClearsToTheButtonsBackgroundWithNeitherBackgroundSet()
	{
		// With neither colour nor tile set, the button takes the Frame's BACK as its own
		// background through AWT's parent lookup.
		PopButton button = button(0, null, null);
		Frame frame = new Frame();
		frame.setBackground(BACK);
		frame.add(button);
		frame.pack();
		button.resize(150, 60);
		BufferedImage out = image(150, 60, Color.black);
		button.update(out.getGraphics());
		button.update(out.getGraphics());
		frame.dispose();
		assertEquals(BACK.getRGB(), out.getRGB(149, 59));
	}

	@Test
	public void mouseEnterDrawsTheTextInTheHighlightColourOnEitherBackground()
	{
		for (PopButton button : new PopButton[] {button(0, BACK, null), button(0, null, image(16, 16, BACK))})
		{
			// After enter only HILITE text may appear, and after exit only TEXT.
			button.mouseEnter(null, 0, 0);
			BufferedImage entered = paint(button, 100, 40);
			button.mouseExit(null, 0, 0);
			BufferedImage left = paint(button, 100, 40);
			assertNotNull(leftAndBottom(entered, HILITE));
			assertNull(leftAndBottom(entered, TEXT));
			assertNotNull(leftAndBottom(left, TEXT));
			assertNull(leftAndBottom(left, HILITE));
		}
	}
}

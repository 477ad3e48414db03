/*
 * Runs DynaButtons inside a Host, fires mouse and action events straight at the applet's child
 * components, and checks the links and status lines that Host records. A fresh test object, and so
 * a fresh Host, comes with each test method, but calls to start on the same Host add to one shared
 * parameter map.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.List;
import org.junit.Test;

public class DynaButtonsTest
{
	private final Host	host	= new Host();

	private static void mouse(Component c, int id)
	{
		// A press, enter or exit at (1, 1) with one click and no modifiers or popup trigger.
		c.dispatchEvent(new MouseEvent(c, id, 0, 0, 1, 1, 1, false));
	}

	@Test
	public void clickFollowsTheButtonsUrlInItsTarget()
	{
		DynaButtons applet = host.start(300, 30, "image", "button.png",
		 "text1", "A", "url1", "a.html", "target1", "main",
		 "text2", "B", "url2", "http://localhost/b",
		 "text3", "C");
		// C has no url3, and the assert expects only two documents, so pressing C must record
		// nothing.
		mouse(applet.getComponent(0), MouseEvent.MOUSE_PRESSED);
		mouse(applet.getComponent(1), MouseEvent.MOUSE_PRESSED);
		mouse(applet.getComponent(2), MouseEvent.MOUSE_PRESSED);
		// The relative a.html resolves against the document base, and B, lacking target2, gets the
		// default _self.
		assertEquals(List.of(Host.BASE + "a.html main", "http://localhost/b _self"), host.documents);
	}

	@Test
	public void enteringShowsTheUrlAndLeavingClearsIt()
	{
		DynaButtons applet = host.start(300, 30, "image", "button.png", "text1", "A", "url1", "a.html");
		mouse(applet.getComponent(0), MouseEvent.MOUSE_ENTERED);
		assertEquals(Host.BASE + "a.html", host.status);
		mouse(applet.getComponent(0), MouseEvent.MOUSE_EXITED);
		assertEquals("", host.status);
	}

	@Test
	public void buttonsStandInARowWhenWideElseInAColumn()
	{
		assertEquals(1, ((GridLayout) host.start(300, 30, "text1", "A", "text2", "B").getLayout()).getRows());
		// No new names are passed, but text1 and text2 remain in the map from the first start, so
		// 30 by 300 gives a GridLayout of two rows.
		assertEquals(2, ((GridLayout) host.start(30, 300).getLayout()).getRows());
	}

	@Test
	public void choosingAMenuEntryFollowsThatEntry()
	{
		DynaButtons applet = host.start(300, 30, "image", "button.png",
		 "text1", "A", "url1", "a.html",
		 "text1_1", "One", "url1_1", "one.html",
		 "text1_2", "Two", "url1_2", "two.html", "target1_2", "_blank");
		// The applet sits in a shown Frame because a PopupMenu can only be shown from a component
		// that is on screen.
		Frame frame = new Frame();
		frame.add(applet);
		frame.pack();
		frame.show();
		try
		{
			mouse(applet.getComponent(0), MouseEvent.MOUSE_PRESSED);
			MenuItem two = applet.menus[0].getItem(1);
			assertEquals("Two", two.getLabel());
			// The assert expects this action to reach DynaButtons.action(Event, Object), which
			// matches index 1 and follows url1_2 in _blank.
			two.dispatchEvent(new ActionEvent(two, ActionEvent.ACTION_PERFORMED, "Two"));
			assertEquals(List.of(Host.BASE + "two.html _blank"), host.documents);
		}
		finally
		{
			// Disposing in finally closes the window even when an assert fails.
			frame.dispose();
		}
	}
}

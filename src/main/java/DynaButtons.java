import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.PopupMenu;
import java.net.MalformedURLException;
import java.net.URL;

public class DynaButtons extends Applet
{
	private PopButton 		buttons[];
	PopupMenu 				menus[];
	private PopObject 		popped;

	/**
	 * Makes one button for each textN parameter, counted from 1 until one is missing, and a
	 * pop-up menu for each button that has entries textN_1, textN_2, ...
	 */
	public void init()
	{
		int n = count("");
		Image image = getImage(getDocumentBase(), getParameter("image"));
		Image hilite = getParameter("hilite") == null ? image : getImage(getDocumentBase(), getParameter("hilite"));
		Font font = Font.decode(getParameter("font"));
		Color fontColor = color("fontcolor", Color.black);
		Color hiliteColor = color("hilitecolor", fontColor);
		Color bgColor = color("bgcolor", null);
		Image tile = getImage(getDocumentBase(), getParameter("bgimage"));	// null without bgimage
		int align = alignment("halign", new String[] {"left", "center", "right"}, PopButton.LINE_H_ALIGN_LEFT)
		 | alignment("valign", new String[] {"top", "center", "bottom"}, PopButton.LINE_V_ALIGN_TOP);

		buttons = new PopButton[n];
		menus = new PopupMenu[n];
		setLayout(size().width > size().height ? new GridLayout(1, n) : new GridLayout(n, 1));

		for (int i = 0; i < n; i++)
		{
			String k = String.valueOf(i + 1);
			int m = count(k + "_");
			String strings[] = new String[m];
			URL urls[] = new URL[m];
			String targets[] = new String[m];

			for (int j = 0; j < m; j++)
			{
				String e = k + "_" + (j + 1);
				strings[j] = getParameter("text" + e);
				urls[j] = url("url" + e);
				targets[j] = target("target" + e);
			}

			PopObject popObject = new PopObject(i, url("url" + k), target("target" + k), urls, targets, strings);

			if (tile != null)
			{
				buttons[i] = new PopButton(this, popObject, getParameter("text" + k), fontColor, hiliteColor,
				 font, align, align, image, hilite, tile);
			}
			else
			{
				buttons[i] = new PopButton(this, popObject, getParameter("text" + k), fontColor, hiliteColor,
				 font, align, align, image, hilite, bgColor);
			}
			add(buttons[i]);

			if (m > 0)
			{
				menus[i] = new PopupMenu();
				for (int j = 0; j < m; j++)
				{
					menus[i].add(strings[j]);
				}
				add(menus[i]);
			}
		}
	}

	/**
	 * Answers a button: the mouse over it shows its link on the status line, and a press follows
	 * the link or pops up the button's menu just below it.
	 */
	public void action(PopObject popObject)
	{
		int i = popObject.getButtonNum();

		switch (popObject.getMessageType())
		{
			case PopObject.MOUSE_ENTER:
			showStatus(popObject.getButtonURL() == null ? "" : popObject.getButtonURL().toString());
			break;

			case PopObject.MOUSE_EXIT:
			showStatus("");
			break;

			case PopObject.MOUSE_DOWN:
			if (menus[i] == null)
			{
				follow(popObject.getButtonURL(), popObject.getButtonTarget());
			}
			else
			{
				popped = popObject;
				buttons[i].showButtonDown();
				menus[i].show(buttons[i], 0, buttons[i].size().height);
			}
			break;
		}
	}

	/**
	 * A chosen menu entry arrives here; it follows the link of the entry at the same place in the
	 * list of the button whose menu is up.
	 */
	public boolean action(Event evt, Object what)
	{
		if (popped != null)
		{
			PopupMenu menu = menus[popped.getButtonNum()];

			for (int j = 0; j < menu.getItemCount(); j++)
			{
				if (menu.getItem(j) == evt.target)
				{
					follow(popped.getURLList()[j], popped.getTargetList()[j]);
					buttons[popped.getButtonNum()].showButtonUp();
					return true;
				}
			}
		}
		return false;
	}

	private void follow(URL url, String target)
	{
		if (url != null)
		{
			getAppletContext().showDocument(url, target);
		}
	}

	private int count(String prefix)
	{
		int n = 0;

		while (getParameter("text" + prefix + (n + 1)) != null)
		{
			n++;
		}
		return n;
	}

	/**
	 * Null when the parameter is missing or is no URL, relative to the document base.
	 */
	private URL url(String name)
	{
		try
		{
			return new URL(getDocumentBase(), getParameter(name));
		}
		catch (MalformedURLException e)
		{
			return null;
		}
	}

	private String target(String name)
	{
		String target = getParameter(name);
		return target == null ? "_self" : target;
	}

	private Color color(String name, Color otherwise)
	{
		String s = getParameter(name);
		return s == null ? otherwise : Color.decode(s);
	}

	/**
	 * The flag of the word's place in words, shifted from the first flag; 0 for a missing or
	 * unknown word.
	 */
	private int alignment(String name, String words[], int first)
	{
		for (int i = 0; i < words.length; i++)
		{
			if (words[i].equals(getParameter(name)))
			{
				return first << i;
			}
		}
		return 0;
	}
}

/*
 * Holds one button's number, link, target and lists, plus a message type that PopButton overwrites
 * before each call to its parent, so it reflects only the latest mouse event.
 */
import java.net.URL;

public class PopObject
{
	/**
	 * Written both directly and through setMessageType; PopButton stores the MOUSE_ constants
	 * below.
	 */
	public	int			messageType;	//Mouse press, exit, enter

	public static final int MOUSE_EXIT = 0;
	public static final int MOUSE_ENTER = 1;
	public static final int MOUSE_DOWN = 2;

	private int			buttonNum;
	private URL			buttonURL;
	private URL			URLList[];
	private String		stringList[];
	private String		target;
	private String 		targetList[];

	PopObject(int num, URL url, String target, URL[] urlList, String[] targetList, String[] stringList)
	{
		buttonNum 	= num;
		buttonURL 	= url;
		this.target = target;
		URLList 	= urlList;
		this.stringList 	= stringList;
		this.targetList 	= targetList;
	}

	public void setMessageType(int messageType)
	{
		this.messageType = messageType;
	}

	public int getMessageType()
	{
		return messageType;
	}

	public URL getButtonURL()
	{
		return buttonURL;
	}

	/**
	 * Returns the stored array reference itself, so element changes are seen by every holder.
	 */
	public URL[] getURLList()
	{
		return URLList;
	}

	public int getButtonNum()
	{
		return buttonNum;
	}

	public String[] getStringList()
	{
		return stringList;
	}

	public String getButtonTarget()
	{
		return target;
	}

	public String[] getTargetList()
	{
		return targetList;
	}
}

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Toolkit;
import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the browser for the tests: its AppletStub and AppletContext hand parameters from a map,
 * use example/ as the document base, and record the links and status lines the applet sends.
 */
class Host implements InvocationHandler
{
	static final String			BASE		= new File("example").toURI().toString();
	final Map<String, String>	parameters	= new HashMap<>();
	final List<String>			documents	= new ArrayList<>();
	String						status;

	DynaButtons start(int width, int height, String... names)
	{
		for (int i = 0; i < names.length; i += 2)
		{
			parameters.put(names[i], names[i + 1]);
		}
		DynaButtons applet = new DynaButtons();
		applet.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(),
		 new Class<?>[] {AppletStub.class, AppletContext.class}, this));
		applet.resize(width, height);
		applet.init();
		return applet;
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Exception
	{
		switch (method.getName())
		{
			case "getParameter":		return parameters.get(args[0]);
			case "getDocumentBase":		return new URL(BASE);
			case "getAppletContext":	return proxy;
			case "getImage":			return Toolkit.getDefaultToolkit().getImage((URL) args[0]);
			case "showDocument":		documents.add(args[0] + " " + args[1]); break;
			case "showStatus":			status = (String) args[0]; break;
		}
		return null;
	}
}

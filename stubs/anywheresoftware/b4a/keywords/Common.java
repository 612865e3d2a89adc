// Stand-in for B4A's keywords class Common (not served by any registry): the core keywords that the
// modules call, on Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final float Density = Resources.getSystem().getDisplayMetrics().density;

	public static boolean Not(boolean value) {
		return !value;
	}

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	public static class Application {
		public static String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
	}

	public static class File {
		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().getPath();
		}

		public static void WriteString(String dir, String fileName, String text) throws IOException {
			try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
				out.write(text.getBytes(StandardCharsets.UTF_8));
			}
		}

		public static boolean Delete(String dir, String fileName) {
			return new java.io.File(dir, fileName).delete();
		}
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}

		private static int get(long ticks, int field) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			return c.get(field);
		}

		public static int GetDayOfMonth(long ticks) {
			return get(ticks, Calendar.DAY_OF_MONTH);
		}

		public static int GetMonth(long ticks) {
			return get(ticks, Calendar.MONTH) + 1;
		}

		public static int GetYear(long ticks) {
			return get(ticks, Calendar.YEAR);
		}
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return list;
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.getLastException());
		return e;
	}

	private static BA processBA(Object module) {
		try {
			return (BA) ((Class<?>) module).getField("processBA").get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	// A module is paused while it has not started or is not in front.
	public static boolean IsPaused(BA ba, Object module) {
		BA target = processBA(module);
		return target == null || target.isActivityPaused();
	}

	public static void StartService(BA ba, Object module) {
		BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) module));
	}

	public static void StartActivity(BA ba, Object intentOrModule) {
		Intent intent = intentOrModule instanceof Intent ? (Intent) intentOrModule : new Intent(ba.context, (Class<?>) intentOrModule);
		if (!(ba.context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(intent);
	}

	// Calls the sub on the main thread; a paused module is started first and the call waits for it.
	public static void CallSubDelayed(BA ba, final Object module, final String sub) {
		Runnable call = new Runnable() {
			public void run() {
				try {
					BA.invoke(((Class<?>) module).getMethod("_" + sub.toLowerCase()));
				} catch (NoSuchMethodException e) {
					throw new RuntimeException(e);
				}
			}
		};
		if (IsPaused(ba, module)) {
			if (Activity.class.isAssignableFrom((Class<?>) module))
				StartActivity(ba, module);
			else
				StartService(ba, module);
			String name = ((Class<?>) module).getName();
			if (!BA.delayedCalls.containsKey(name))
				BA.delayedCalls.put(name, new ArrayList<Runnable>());
			BA.delayedCalls.get(name).add(call);
		} else {
			BA.post(call, 0);
		}
	}

	public static void Sleep(final BA ba, final BA.ResumableSub sub, int ms) {
		BA.post(new Runnable() {
			public void run() {
				try {
					sub.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, ms);
	}

	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}

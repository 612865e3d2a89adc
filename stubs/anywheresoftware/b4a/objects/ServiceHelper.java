// Stand-in for B4A's ServiceHelper (not served by any registry): a service's foreground state, and
// the starter helper that holds other services' starts until the starter service is ready.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	// Nothing to set up for the process here.
	public static void init() {
	}

	public void StopAutomaticForeground() {
		service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
	}

	public static class StarterHelper {
		public static boolean starterReady;
		public static final ArrayList<Runnable> waitingForStarter = new ArrayList<Runnable>();

		private static void startStarter(Context context) {
			context.startService(new Intent().setClassName(context, context.getPackageName() + ".starter"));
		}

		public static void runWaitForLayouts() {
			starterReady = true;
			for (Runnable r : waitingForStarter.toArray(new Runnable[0]))
				r.run();
		}

		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			if (starterReady)
				handleStart.run();
			return starterReady;
		}

		public static void addWaitForLayout(Runnable r) {
			waitingForStarter.add(r);
		}

		// Called by a waiting start when it has run.
		public static void removeWaitForLayout() {
			waitingForStarter.remove(0);
		}

		// A service created before the starter starts it and waits for it.
		public static boolean startFromServiceCreate(BA ba, boolean isStarter) {
			if (!starterReady && !isStarter)
				startStarter(ba.context);
			return starterReady;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean isStarter, Class<?> baClass) {
			if (!isStarter && !starterReady)
				startStarter(context);
			context.startService(intent);
		}

		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null) {
				Intent inner = intent.getParcelableExtra("b4a_internal_intent");
				iw.setObject(inner != null ? inner : intent);
			}
			return iw;
		}
	}
}

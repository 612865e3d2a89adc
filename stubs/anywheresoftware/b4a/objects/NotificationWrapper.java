// Stand-in for B4A's NotificationWrapper (not served by any registry): an Android notification on a
// channel of the given importance, posted through NotificationManager.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
	private int importance;
	private String icon;
	private boolean sound, vibrate, light, autoCancel;
	private Context context;
	private CharSequence title, body;
	private Intent target;

	public void Initialize2(int importance) {
		this.importance = importance;
	}

	public void setIcon(String drawableName) {
		icon = drawableName;
	}

	public void setSound(boolean value) {
		sound = value;
	}

	public void setVibrate(boolean value) {
		vibrate = value;
	}

	public void setLight(boolean value) {
		light = value;
	}

	public void setAutoCancel(boolean value) {
		autoCancel = value;
	}

	// target is an Intent, or a module (an activity class) opened on tap.
	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object target) {
		context = ba.context;
		this.title = title;
		this.body = body;
		this.target = target instanceof Intent ? (Intent) target : new Intent(context, (Class<?>) target);
	}

	public void Notify(int id) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		String channelId = "channel_" + importance + (sound ? "_s" : "") + (vibrate ? "_v" : "") + (light ? "_l" : "");
		NotificationChannel channel = new NotificationChannel(channelId, "Notifications", importance);
		if (!sound)
			channel.setSound(null, null);
		channel.enableVibration(vibrate);
		channel.enableLights(light);
		manager.createNotificationChannel(channel);
		Notification n = new Notification.Builder(context, channelId)
				.setSmallIcon(context.getResources().getIdentifier(icon, "drawable", context.getPackageName()))
				.setContentTitle(title)
				.setContentText(body)
				.setAutoCancel(autoCancel)
				.setContentIntent(PendingIntent.getActivity(context, id, target, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
				.build();
		manager.notify(id, n);
	}
}

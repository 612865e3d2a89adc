// Stand-in for B4A's FirebaseNotifications library over Firebase Cloud Messaging, which can't be had
// here: topics are kept locally, the token is a random id, and a message arrives as the intent with
// action com.google.firebase.MESSAGING_EVENT whose string extras are its data.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseNotificationsService {
	public static class FirebaseMessageWrapper {
		public final HashSet<String> topics = new HashSet<String>();
		private BA ba;
		private String eventName;
		private String token;

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName;
		}

		public boolean IsInitialized() {
			return ba != null;
		}

		public void SubscribeToTopic(String topic) {
			topics.add(topic);
		}

		public String getToken() {
			if (token == null)
				token = UUID.randomUUID().toString();
			return token;
		}

		public void HandleIntent(Intent intent) {
			if (!"com.google.firebase.MESSAGING_EVENT".equals(intent.getAction()))
				return;
			HashMap<Object, Object> data = new HashMap<Object, Object>();
			Bundle extras = intent.getExtras();
			if (extras != null) {
				for (String key : extras.keySet()) {
					if (extras.get(key) instanceof String)
						data.put(key, extras.get(key));
				}
			}
			RemoteMessageWrapper message = new RemoteMessageWrapper();
			message.setObject(data);
			ba.raiseEvent(this, eventName + "_MessageArrived", message);
		}
	}

	public static class RemoteMessageWrapper extends AbsObjectWrapper<java.util.Map<Object, Object>> {
		public Map GetData() {
			Map map = new Map();
			map.setObject(getObject());
			return map;
		}
	}
}

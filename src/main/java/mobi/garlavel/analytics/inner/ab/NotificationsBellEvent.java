/*
 * Analytics event whose serialized "properties" object holds just a User built from an id, other
 * User fields null; call setProperties before serializing, else the field stays null.
 */
package mobi.garlavel.analytics.inner.ab;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.analytics.inner.messenger.properties.User;
import mobi.garlavel.analytics.inner.json.InnerStatEvent;

public class NotificationsBellEvent extends InnerStatEvent {

	@SerializedName("properties")
	public Properties mProperties;

	public void setProperties(String userId) {
		mProperties = new Properties();
		mProperties.mUser = new User(userId, null, null, null, null);
	}

	private class Properties {

		@SerializedName("user")
		public User mUser;
	}
}

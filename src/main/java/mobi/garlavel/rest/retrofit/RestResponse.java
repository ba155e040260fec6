package mobi.garlavel.rest.retrofit;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.rest.content.RestNotification;

/**
 * The envelope of every response: the status, the payload and, at times, fresh notification
 * counters.
 */
public class RestResponse<T> {
	@SerializedName("status")
	public int status;
	@SerializedName("data")
	public T data;
	@SerializedName("notifications")
	public RestNotification notifications;

	public RestResponse() {
	}

	public RestResponse(T data) {
		this.data = data;
	}

	public T getData() {
		return data;
	}

	public int getStatus() {
		return status;
	}

	public RestNotification getNotifications() {
		return notifications;
	}
}

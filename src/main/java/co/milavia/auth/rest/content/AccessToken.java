package co.milavia.auth.rest.content;

import com.google.gson.annotations.SerializedName;

/**
 * The OAuth token the server grants at sign-in: the token itself and its lifetime in seconds.
 */
public class AccessToken {
	@SerializedName("access_token")
	private String accessToken;
	@SerializedName("expires_in")
	private long expiresIn;

	public AccessToken() {
	}

	public AccessToken(String accessToken, long expiresIn) {
		this.accessToken = accessToken;
		this.expiresIn = expiresIn;
	}

	public String getAccessToken() {
		return accessToken;
	}

	/**
	 * The same token; some callers name it so.
	 */
	public String getToken() {
		return accessToken;
	}

	public long getExpiresIn() {
		return expiresIn;
	}
}

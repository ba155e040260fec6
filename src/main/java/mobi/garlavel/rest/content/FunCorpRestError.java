package mobi.garlavel.rest.content;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The error body the server sends with a failed request: an error code such as "invalid_grant",
 * a human readable description, the HTTP status and optional extra data.
 */
public class FunCorpRestError {
	@SerializedName("error")
	public String error;
	@SerializedName("error_description")
	public String errorDescription;
	@SerializedName("status")
	public int status;
	@SerializedName("data")
	public JsonObject data;

	public FunCorpRestError() {
	}

	public FunCorpRestError(int status, String error, String errorDescription) {
		this.status = status;
		this.error = error;
		this.errorDescription = errorDescription;
	}

	@Override
	public String toString() {
		return "FunCorpRestError{status=" + status + ", error=" + error + ", errorDescription=" + errorDescription + "}";
	}
}

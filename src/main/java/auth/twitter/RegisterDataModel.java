/*
 * Value holder for one register result posted by the register callbacks: a status code, the API
 * type it answers, an optional message and an optional string resource id. Equality, hashing and
 * the text form all use these four fields.
 */
package auth.twitter;

import app.MiscUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterDataModel {

	public int status;
	@NotNull
	public String apiType;
	@Nullable
	public String message;
	@Nullable
	public Integer resString;

	public RegisterDataModel(int status, @NotNull String apiType, @Nullable String message, @Nullable Integer resString) {
		// A null apiType throws NullPointerException here, so hashCode can call apiType.hashCode
		// without a check.
		Intrinsics.checkNotNullParameter(apiType, "apiType");
		this.status = status;
		this.apiType = apiType;
		this.message = message;
		this.resString = resString;
	}

	@Override
	@NotNull
	public String toString() {
		StringBuilder sb = MiscUtils.newBuilder("RegisterDataModel(status=");
		sb.append(status);
		sb.append(", apiType=");
		sb.append(apiType);
		sb.append(", message=");
		sb.append(message);
		sb.append(", resString=");
		sb.append(resString);
		sb.append(')');
		return sb.toString();
	}

	@Override
	public int hashCode() {
		// Fields fold in with factor 31: status 2 adds 2·31·31·31 = 59582, and a null message or
		// resString adds 0.
		int result = (Integer.hashCode(status) * 31 + apiType.hashCode()) * 31;
		result = (result + (message == null ? 0 : message.hashCode())) * 31;
		return result + (resString != null ? resString.hashCode() : 0);
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof RegisterDataModel)) {
			return false;
		}
		RegisterDataModel registerDataModel = (RegisterDataModel) other;
		if (status != registerDataModel.status) {
			return false;
		}
		// areEqual compares by equals and treats two nulls as equal.
		if (!Intrinsics.areEqual(apiType, registerDataModel.apiType)) {
			return false;
		}
		if (!Intrinsics.areEqual(message, registerDataModel.message)) {
			return false;
		}
		if (!Intrinsics.areEqual(resString, registerDataModel.resString)) {
			return false;
		}
		return true;
	}
}

/*
 * Converts UserInfo between JSON and objects with Moshi, holding one adapter per distinct field
 * type. fromJson reads keys in any order into locals, skips unknown ones and builds UserInfo after
 * the object ends. id, fullName, email and mobile must be present and non-null. The other five
 * fields take null both for a JSON null and for an absent key. toJson writes all nine keys in the
 * order of options, and a null UserInfo throws.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {
  /**
   * Position in this list is what selectName returns; for example, "coupons" is 7, so reordering
   * this list without also reordering the when branches mixes up fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fullName", "email", "mobile",
      "profilePictureUrl", "emailVerified", "mobileVerified", "coupons", "isNewUser")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "fullName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "profilePictureUrl")

  /**
   * javaObjectType asks for the boxed Boolean so the adapter can yield null; emailVerified,
   * mobileVerified and isNewUser all share this adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "emailVerified")

  /**
   * Built from the parameterized type List<Coupon>, so each element goes through whatever adapter
   * Moshi resolves for Coupon.
   */
  private val nullableListOfCouponAdapter: JsonAdapter<List<UserInfo.Coupon>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserInfo.Coupon::class.java),
      emptySet(), "coupons")

  /**
   * 30 is the exact length: 21 for the prefix, 8 for UserInfo and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserInfo").append(')') }

  override fun fromJson(reader: JsonReader): UserInfo {
    reader.beginObject()
    var id: Long? = null
    var fullName: String? = null
    var email: String? = null
    var mobile: String? = null
    var profilePictureUrl: String? = null
    var emailVerified: Boolean? = null
    var mobileVerified: Boolean? = null
    var coupons: List<UserInfo.Coupon>? = null
    var isNewUser: Boolean? = null
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> fullName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("fullName", "fullName",
            reader)
        2 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
        3 -> mobile = stringAdapter.fromJson(reader) ?: throw unexpectedNull("mobile", "mobile",
            reader)
        // Optional fields are stored as read, null included, with no check.
        4 -> profilePictureUrl = nullableStringAdapter.fromJson(reader)
        5 -> emailVerified = nullableBooleanAdapter.fromJson(reader)
        6 -> mobileVerified = nullableBooleanAdapter.fromJson(reader)
        7 -> coupons = nullableListOfCouponAdapter.fromJson(reader)
        8 -> isNewUser = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so if both id and email are absent the
    // exception names id.
    return UserInfo(
        id = id ?: throw missingProperty("id", "id", reader),
        fullName = fullName ?: throw missingProperty("fullName", "fullName", reader),
        email = email ?: throw missingProperty("email", "email", reader),
        mobile = mobile ?: throw missingProperty("mobile", "mobile", reader),
        profilePictureUrl = profilePictureUrl,
        emailVerified = emailVerified,
        mobileVerified = mobileVerified,
        coupons = coupons,
        isNewUser = isNewUser
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("fullName")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("mobile")
    stringAdapter.toJson(writer, value_.mobile)
    writer.name("profilePictureUrl")
    // A null here is handed to the writer as JSON null; whether the key stays in the output
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.profilePictureUrl)
    writer.name("emailVerified")
    nullableBooleanAdapter.toJson(writer, value_.emailVerified)
    writer.name("mobileVerified")
    nullableBooleanAdapter.toJson(writer, value_.mobileVerified)
    writer.name("coupons")
    nullableListOfCouponAdapter.toJson(writer, value_.coupons)
    writer.name("isNewUser")
    nullableBooleanAdapter.toJson(writer, value_.isNewUser)
    writer.endObject()
  }
}

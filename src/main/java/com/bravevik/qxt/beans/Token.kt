package com.bravevik.qxt.beans

/**
 * The sign-in reply: the bearer token and the account it belongs to.
 */
data class Token(
        var access_token: String? = null,
        var additionalInformation: AdditionalInformation? = null
) {
    data class AdditionalInformation(
            var id: Int? = null,
            var phone: String? = null,
            var nickName: String? = null,
            var imUser: String? = null,
            var imPassword: String? = null
    )
}

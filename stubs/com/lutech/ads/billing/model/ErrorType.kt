// Stand-in for the com.lutech.ads library's billing error kinds.
package com.lutech.ads.billing.model

enum class ErrorType { BILLING_ERROR, USER_CANCELED, ITEM_ALREADY_OWNED, SERVICE_DISCONNECTED, NETWORK_ERROR, UNKNOWN, PRODUCT_NOT_EXIST, OFFER_NOT_EXIST }

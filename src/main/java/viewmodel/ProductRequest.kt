package viewmodel

/** A product request event of the workout details screen: failed with a throwable, or loading. */
sealed class ProductRequest {
    data class Error(val throwable: Throwable) : ProductRequest()
    object Loading : ProductRequest()
}

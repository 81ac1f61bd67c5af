/*
 * Each instance makes its own OkHttpClient and connection pool.
 */
package app.network

import okhttp3.OkHttpClient

/** The application's network module: one HTTP client for the translate calls. */
class NetworkClient {
    val client = OkHttpClient()
}

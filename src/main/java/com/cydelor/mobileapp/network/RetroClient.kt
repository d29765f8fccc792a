/*
 * Builds the Retrofit ApiInterface used for server calls once and holds the cookie jar it is set
 * up with. On the first call, instance() creates an OkHttp client and adds an interceptor that
 * fails fast when offline and puts client and version headers first. It adds body logging in test
 * mode and attaches a cookie jar persisted in SharedPreferences. The client is paired with a
 * lenient Gson that maps JSON null strings to "", and the RxJava2 adapter runs calls on the io
 * scheduler. RetroCallBack.onFailure checks for NetworkNotConnectedException to show its offline
 * toast.
 */
package com.cydelor.mobileapp.network

import android.text.TextUtils
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.cydelor.mobileapp.AppConstants
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.NetworkUtils
import com.cydelor.mobileapp.util.Utils
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.CookieJar
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetroClient {

    companion object {

        /**
         * Read once, on first use in a request header, and reused for every request after that.
         */
        private val appVersionName : String by lazy {
            Utils.getAppVersionName()
        }

        private var mApiInterface: ApiInterface? = null

        /**
         * Assigned on the first instance() call and null before it.
         */
        var cookieJar: CookieJar? = null

        @Synchronized
        fun instance(): ApiInterface {
            if (mApiInterface == null) {

                val okHttpBuilder = OkHttpClient.Builder()

                // add default header
                okHttpBuilder.addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        if (!NetworkUtils.isNetworkConnected()) {
                            // Because it is an IOException, Retrofit reports it through onFailure
                            // instead of as a response.
                            throw NetworkNotConnectedException()
                        }

                        val request = chain.request()
                        val builder = request.newBuilder()

                        // add new header
                        val headerBuilder = Headers.Builder()

                        headerBuilder.add("X-Spacev-Client", "33m2-Android")
                        headerBuilder.add("X-Spacev-AppVersionCode", appVersionName)

                        // copy the original request headers
                        for ((first, second) in request.headers) {
                            headerBuilder.add(first, second)
                            CustomLogger.info("addOldRequestHeader : $first : $second")
                        }
                        builder.headers(headerBuilder.build())

                        return chain.proceed(builder.build())
                    }
                })

                // network log
                if (CustomLogger.IS_TEST_MODE) {
                    val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message -> CustomLogger.info(message) })
                    // BODY logs full request and response bodies and headers through CustomLogger,
                    // and only in test mode.
                    logging.level = HttpLoggingInterceptor.Level.BODY
                    okHttpBuilder.addInterceptor(logging)
                }

                // add cookie
                cookieJar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(SamSamM2Application.context))

                okHttpBuilder.cookieJar(cookieJar!!)

                // serializeNulls writes null fields explicitly, and together with StringAdapter
                // empty strings are also written as null.
                val gsonBuilder = GsonBuilder()
                        .registerTypeAdapterFactory(NullStringToEmptyAdapterFactory())
                        .setLenient()
                        .serializeNulls()

                val retrofit = Retrofit.Builder()
                        .baseUrl(AppConstants.urlBase)
                        .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                        .client(okHttpBuilder.build())
                        .build()
                mApiInterface = retrofit.create(ApiInterface::class.java)
            }
            return mApiInterface!!
        }
    }

    // string null -> return ""
    class NullStringToEmptyAdapterFactory : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val rawType = type.rawType
            // Returning null lets Gson use its default adapters for every type other than String.
            return if (rawType != String::class.java) {
                null
            } else StringAdapter() as TypeAdapter<T>
        }
    }

    class StringAdapter : TypeAdapter<String>() {
        @Throws(IOException::class)
        override fun read(reader: JsonReader): String {
            // A JSON null for a String becomes "", so models do not get null strings from a null
            // value. A field missing from the JSON never reaches this adapter.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return ""
            }
            // nextString also returns a number as its text, for example 42 becomes "42". An object
            // or array throws.
            return reader.nextString()
        }

        @Throws(IOException::class)
        override fun write(writer: JsonWriter, value: String?) {
            // Both null and "" are written as JSON null, the reverse of what read does.
            if (TextUtils.isEmpty(value)) {
                writer.nullValue()
                return
            }
            writer.value(value)
        }
    }

    /**
     * Subclasses IOException so it can be thrown from Interceptor.intercept, which declares only
     * IOException.
     */
    class NetworkNotConnectedException : IOException()
}

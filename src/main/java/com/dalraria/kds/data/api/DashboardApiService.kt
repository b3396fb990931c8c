/*
 * Retrofit endpoints for the kitchen dashboard, active KOTs, marking items delivered, and the
 * delivered and deleted item history. All of them are form-encoded POSTs except getActiveKots,
 * which is a GET with query parameters. These functions return the parsed body directly rather
 * than a Response, so any non-2xx reply reaches callers as a thrown HttpException.
 */
package com.dalraria.kds.data.api

import com.dalraria.kds.data.model.ActiveKotsApiResponse
import com.dalraria.kds.data.model.DashboardApiResponse
import com.dalraria.kds.data.model.DeleteApiResponse
import com.dalraria.kds.data.model.DeliveryApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DashboardApiService {
    @FormUrlEncoded
    @POST(ApiEndpoints.GET_KITCHEN_DASHBOARD)
    suspend fun getKitchenDashboard(
        @Field("to_day") date: String,
        @Field("lts") lastTimestamp: Long,
        @Field("day_flag") dayFlag: Int = 1
    ): DashboardApiResponse

    /**
     * If the caller omits it, ts is sent as 0.
     */
    @GET(ApiEndpoints.GET_ACTIVE_KOTS)
    suspend fun getActiveKots(
        @Query("to_day") date: String,
        @Query("ts") timestamp: Long = 0L
    ): ActiveKotsApiResponse

    /**
     * Retrofit sends one field per list element under the same name. For example, the list [3, 7]
     * is encoded as kot_ids[]=3&kot_ids[]=7.
     */
    @FormUrlEncoded
    @POST(ApiEndpoints.UPDATE_ITEM_STATUS)
    suspend fun deliverKotItems(
        @Field("kot_ids[]") kotIds: List<Int>,
        @Field("isd") isDeliveredAgain: Int
    ): GenericApiResponse

    @FormUrlEncoded
    @POST(ApiEndpoints.GET_DELIVERED_ITEMS)
    suspend fun getDeliveredItems(
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("day_flag") dayFlag: Int
    ): DeliveryApiResponse

    @FormUrlEncoded
    @POST(ApiEndpoints.GET_DELETED_ITEMS)
    suspend fun getDeletedItems(
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("day_flag") dayFlag: Int
    ): DeleteApiResponse
}

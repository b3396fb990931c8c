/*
 * Declares Retrofit suspend calls for kitchen sync data: one GET for menu items and three
 * form-encoded POSTs whose endpoint path comes from a defaulted @Path argument, so callers can use
 * the defaults or override the path.
 */
package com.dalraria.kds.data.api

import com.dalraria.kds.data.model.ItemDetailsResponse
import com.dalraria.kds.data.model.KitchenCategoryResponse
import com.dalraria.kds.data.model.TableListApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SyncApiService {

    @GET("get_menu_items_for_kitchen")
    suspend fun getMenuItems(): ItemDetailsResponse
    /**
     * Uses the same get_login_sync_data path as getPrinters; only the sync_req field value picks
     * which dataset comes back.
     */
    @FormUrlEncoded
    @POST("{path}")
    suspend fun getKitchenCategories(
        @Path("path") path: String = "get_login_sync_data",
        @Field("sync_req") syncRequestType: String = "kitchen_cat"
    ): KitchenCategoryResponse

    @FormUrlEncoded
    @POST("{path}")
    suspend fun getTableList(
        @Path("path") path: String = "get_table_list",
        @Field("section_id") sectionId: Int = 0
    ): TableListApiResponse


    /**
     * Printer data decodes into KitchenCategoryResponse, the same type as kitchen categories.
     */
    @FormUrlEncoded
    @POST("{path}")
    suspend fun getPrinters(
        @Path("path") path: String = "get_login_sync_data",
        @Field("sync_req") syncRequestType: String = "resto_printers"
    ): KitchenCategoryResponse
}

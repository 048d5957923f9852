/*
 * Declares the Retrofit GET endpoints for railway lookups: PNR status, train route, trains between
 * stations, live status, seat availability, fare, cancelled and rescheduled trains, station code
 * and name conversion, and arrivals at a station. Each path is relative and is resolved against
 * the Retrofit base URL. Retrofit fills each {placeholder} from the @Path argument with the same
 * name, so Java parameter order need not match URL order, and it URL-encodes the values by
 * default. Every method returns an unexecuted Call that the caller must run with execute() or
 * enqueue(), and every request carries the API key as a path segment.
 */
package com.melsarel.railway.inquiries.retrofit;

import com.melsarel.railway.inquiries.model.CancelledTrain;
import com.melsarel.railway.inquiries.model.LiveTrainStatusData;
import com.melsarel.railway.inquiries.model.PNRStatus;
import com.melsarel.railway.inquiries.model.Reschedule;
import com.melsarel.railway.inquiries.model.SeatAvailability;
import com.melsarel.railway.inquiries.model.StationCodeToName;
import com.melsarel.railway.inquiries.model.StationNameToCode;
import com.melsarel.railway.inquiries.model.TrainArriveAtStation;
import com.melsarel.railway.inquiries.model.TrainBetweenStation;
import com.melsarel.railway.inquiries.model.TrainFiarInquery;
import com.melsarel.railway.inquiries.model.TrainRoute;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IndianRailwayAPIService
{

    /**
     * For example, GetPNRStatus("1234567890", "k") requests pnr_status/pnr/1234567890/apikey/k.
     */
    @GET("pnr_status/pnr/{pnr}/apikey/{apikey}")
    Call<PNRStatus> GetPNRStatus(@Path("pnr") String pnr, @Path("apikey") String apikey);

    /**
     * The first argument fills {train}, so it must be a train number even though the Java
     * parameter is named pnr.
     */
    @GET("route/train/{train}/apikey/{apikey}")
    Call<TrainRoute> GetTrainRoute(@Path("train") String pnr, @Path("apikey") String apikey);

    /**
     * The source, destination and date values are inserted as given, so their format must be the
     * one the server expects.
     */
    @GET("between/source/{source}/dest/{dest}/date/{date}/apikey/{apikey}")
    Call<TrainBetweenStation> GetTrainBetweenStation(@Path("source") String source,
                                                     @Path("dest") String dest,
                                                     @Path("date") String date,
                                                     @Path("apikey") String apikey);

    /**
     * These headers apply only to this request. Arguments are bound by name, so
     * GetTrainLiveStatus("d", "12345", "k") yields live/train/12345/doj/d/apikey/k even though doj
     * comes first in the signature.
     */
    @GET("live/train/{train}/doj/{doj}/apikey/{apikey}")
    @Headers({"Accept: application/json","Content-Type: application/json"})
    Call<LiveTrainStatusData> GetTrainLiveStatus(@Path("doj") String doj,
                                                 @Path("train") String train,
                                                 @Path("apikey") String apikey);

    /**
     * The apikey is the second argument but the last path segment. The class parameter is named
     * cls because class is a reserved word in Java.
     */
    @GET("check_seat/train/{train}/source/{source}/dest/{dest}/date/{date}/class/{class}/quota/{quota}/apikey/{apikey}")
    Call<SeatAvailability> GetSeatAvailable(@Path("train") String train,
                                                    @Path("apikey") String apikey,
                                                    @Path("source") String source,
                                                    @Path("dest") String dest,
                                                    @Path("date") String date,
                                                    @Path("class") String cls,
                                                    @Path("quota") String quota);

    /**
     * Age is sent as a path string, so callers convert a numeric age before calling.
     */
    @GET("fare/train/{train}/source/{source}/dest/{dest}/age/{age}/quota/{quota}/doj/{doj}/apikey/{apikey}")
    Call<TrainFiarInquery> GetTrainFair(@Path("train") String train,
                                        @Path("source") String source,
                                        @Path("dest") String dest,
                                        @Path("age") String age,
                                        @Path("quota") String quota,
                                        @Path("doj") String doj,
                                        @Path("apikey") String apikey);



    /**
     * Returns the trains cancelled on the given date.
     */
    @GET("cancelled/date/{date}/apikey/{apikey}")
    Call<CancelledTrain> GetCalcelledTrain(@Path("date") String date,
                                           @Path("apikey") String apikey);



    /**
     * Same shape as the cancelled-train call, but for the rescheduled endpoint.
     */
    @GET("rescheduled/date/{date}/apikey/{apikey}")
    Call<Reschedule> GetRescheduleTrain(@Path("date") String date,
                                           @Path("apikey") String apikey);

    /**
     * Looks up a station name from its code.
     */
    @GET("code_to_name/code/{code}/apikey/{apikey}")
    Call<StationCodeToName> GetCodeToName(@Path("code") String code,
                                          @Path("apikey") String apikey);

    /**
     * The parameter named code fills {station}, so it carries the station name to be converted.
     */
    @GET("name_to_code/station/{station}/apikey/{apikey}")
    Call<StationNameToCode> GetNameToCode(@Path("station") String code,
                                          @Path("apikey") String apikey);


    /**
     * Hours is a string path segment that gives the arrival window at the station.
     */
    @GET("arrivals/station/{station}/hours/{hours}/apikey/{apikey}")
    Call<TrainArriveAtStation> GetTrainAtStaion(@Path("station") String station,
                                                @Path("hours") String hours,
                                          @Path("apikey") String apikey);

}

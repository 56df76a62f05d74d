/*
 * Client for the App Set ID API: a static block builds one shared API descriptor named AppSet.API,
 * and each instance passes it, with default options and call settings, to the superclass while
 * keeping the context and settings it was given.
 */
package appset;

import android.content.Context;

import apibase.ApiSettings;

import apisettings.ApiCallSettings;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.api.Api$ApiOptions;

import transform.ResultTransformer;

public final class AppSetIdApiClient extends com.google.android.gms.common.api.c_2 implements AppSetIdClient
{
    public static final com.google.android.gms.common.api.b API;
    public final Context context;
    public final ApiSettings clientSettings;

    /**
     * Runs once at class load, so every client instance shares the same API object.
     */
    static
    {
        ResultTransformer resultTransformer = new ResultTransformer(3);
        com.google.android.gms.internal.location.b builder = new com.google.android.gms.internal.location.b(2);
        API = new com.google.android.gms.common.api.b("AppSet.API", builder, resultTransformer);
    }

    public AppSetIdApiClient(Context context, ApiSettings clientSettings)
    {
        super(context, null, API, Api$ApiOptions.a, ApiCallSettings.DEFAULT);
        this.context = context;
        this.clientSettings = clientSettings;
    }
}

package com.welravia.mainapp.network.retrofit;

import okhttp3.Response;

public final class PriorResponseCounter {


    /**
     * @param response the response currently being tested for retry.
     * @return the number of responses in the chain, counting the given one.
     * If there is just one response, count is 1; each earlier response adds one.
     */
    public static final int countPriorResponses(Response response) {
        return countChainLength(response);
    }

    /**
     * Counts from 1 for the given response, adding one per non-null priorResponse() link. Two earlier
     * responses give 3. The response must not be null.
     */
    private static final int countChainLength(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }
}

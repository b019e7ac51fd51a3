package com.dingo.activities.net;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

/**
 * Stand-in for an outside library's request factory that can't be had here. ClubServiceClient.init()
 * installs it and sets its timeouts; it makes plain HttpURLConnection requests through Spring's
 * SimpleClientHttpRequestFactory.
 */
public class DingoHttpComponentsClientHttpRequestFactory extends SimpleClientHttpRequestFactory {
}

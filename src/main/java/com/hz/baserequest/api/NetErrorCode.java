package com.hz.baserequest.api;

public interface NetErrorCode {
    /**
     * http请求错误码
     */
    int UNAUTHORIZED = 401;// 未认证
    int FORBIDDEN = 403;// 禁止访问
    int NOT_FOUND = 404;// 找不到
    int REQUEST_TIMEOUT = 408;// 请求超时
    int INTERNAL_SERVER_ERROR = 500;// 服务器内部错误
    int BAD_GATEWAY = 502;// 无效的请求
    int SERVICE_UNAVAILABLE = 503;// 服务器挂了
    int GATEWAY_TIMEOUT = 504;// 网关超时

    /**
     * 业务逻辑之外错误码
     */
    int UNKNOWN = 1000;// 未知错误
    int PARSE_ERROR = 1001;// 解析错误
    int NETWORD_ERROR = 1002;// 网络错误
    int HTTP_ERROR = 1003;// 协议出错
}

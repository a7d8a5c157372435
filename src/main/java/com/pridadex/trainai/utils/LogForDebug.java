/*
 * Debug logging hook whose print method discards every message.
 */
package com.pridadex.trainai.utils;

/**
 * 调试日志输出，当前不输出任何内容
 */
public class LogForDebug {
    public static void print(String log){
    }
}

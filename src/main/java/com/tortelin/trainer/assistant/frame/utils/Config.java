package com.tortelin.trainer.assistant.frame.utils;

/**
 * 常量
 */
public class Config  {
	/** 首选项文件名字 */
	public final static String PREFERENCE_NAME = "forzadata";

}

package org.tordalio;

/**
 * 主函数入口。
 */
public class App {
	public static void main(String[] args) {
	}
}

package com.game.pwy.http.entity.base;

/**
 * @function token超时
 */
public class TokenTimeOut {
}

/*
 * Credentials shared by the login, registerLogin and register calls, set once in the constructor.
 */
package com.selvorio.net.api.common.dto;

import com.selvorio.net.api.common.BaseDto;

public class RegisterUserDto extends BaseDto {
    private String userName;
    private String password;

    public RegisterUserDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}

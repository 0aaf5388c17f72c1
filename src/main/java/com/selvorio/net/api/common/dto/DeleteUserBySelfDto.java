/*
 * Request of deleteUserBySelf, carrying the reason along with the base fields.
 */
package com.selvorio.net.api.common.dto;

import com.selvorio.net.api.common.BaseDto;

public class DeleteUserBySelfDto extends BaseDto {
    private String reason;

    public DeleteUserBySelfDto(String reason) {
        this.reason = reason;
    }
}

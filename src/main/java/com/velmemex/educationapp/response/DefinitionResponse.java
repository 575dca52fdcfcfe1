/*
 * Extends BaseResponse with an Info field holding one DefinitionInfo, which is null until setInfo
 * is called.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.DefinitionInfo;

import java.io.Serializable;

public class DefinitionResponse extends BaseResponse implements Serializable {
    private DefinitionInfo Info;

    public DefinitionInfo getInfo() {
        return Info;
    }

    public void setInfo(DefinitionInfo info) {
        Info = info;
    }
}

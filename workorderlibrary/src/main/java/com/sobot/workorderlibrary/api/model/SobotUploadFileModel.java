package com.sobot.workorderlibrary.api.model;

import com.sobot.workorderlibrary.api.apiutils.SobotWOBaseCode;

import java.io.Serializable;

/**
 * The reply to an upload: the file's entry is data.item.
 */
public class SobotUploadFileModel extends SobotWOBaseCode<SobotUploadFileModel.FileData> {

    public static class FileData implements Serializable {

        private SobotFileItemModel item;

        public SobotFileItemModel getItem() {
            return item;
        }
    }
}

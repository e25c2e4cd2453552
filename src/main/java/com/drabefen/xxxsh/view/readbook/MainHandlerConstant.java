/*
 * Holds integer message codes for printing output, changing the input or synthesized text
 * selection, successful initialization and finished reading aloud.
 */
package com.drabefen.xxxsh.view.readbook;

public interface MainHandlerConstant {


    /**
     * 输出
     */
    int PRINT = 0;

    /**
     * 更改输入文字选择
     */
    int UI_CHANGE_INPUT_TEXT_SELECTION = 1;


    /**
     * 更改合成文字选择
     */
    int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;

    /**
     * 初始化成功
     */
    int INIT_SUCCESS = 2;

    /**
     * 朗读完成
     */
    int DU_FINISH = 4;

}

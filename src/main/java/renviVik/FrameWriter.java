/*
 * After the inherited frame handling, merges the frame into a fresh writer, adopts it and clears
 * the owner's stack size.
 */
package renviVik;

class FrameWriter extends MethodWriter {
	
	FrameWriter() {
		
	}
	
	@Override
	void visitFrame(int type, int nLocal, Frame f, Location ast) {
		super.visitFrame(type, nLocal, f, ast);
		
		//Create Empty Frame
		MethodWriter emptyFrame = new MethodWriter();
		this.merge(f, emptyFrame, 0);
		
		assign(emptyFrame);
		owner.stackSize = 0;
	}

}
